// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.unethicalite.api.widgets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.DialogOption;
import net.unethicalite.client.Static;

/** The open dialog: who speaks, the text, the options to choose and the amount input. */
public final class Dialog {
    public static boolean open;
    public static String name = "";
    public static String text = "";
    public static boolean canContinue;
    public static final List<String> OPTIONS = new ArrayList<>();
    public static boolean enterInputOpen;

    private Dialog() {
    }

    public static boolean isOpen() {
        return open;
    }

    public static String getName() {
        return name;
    }

    public static String getText() {
        return text;
    }

    public static boolean canContinue() {
        return canContinue;
    }

    public static boolean isEnterInputOpen() {
        return enterInputOpen;
    }

    public static boolean hasOption(Predicate<String> filter) {
        return OPTIONS.stream().anyMatch(filter);
    }

    public static void chooseOption(Predicate<String> filter) {
        OPTIONS.stream().filter(filter).findFirst().ifPresent(option -> Static.record("Choose " + option));
    }

    public static void continueSpace() {
        Static.record("Continue");
    }

    public static void enterAmount(int amount) {
        Static.record("Enter " + amount);
    }

    public static void invokeDialog(DialogOption... options) {
        Static.record("Dialog " + Arrays.toString(options));
    }
}
