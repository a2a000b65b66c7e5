// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.unethicalite.client;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Client;

public final class Static {
    private static final Client CLIENT = new Client();
    /** Every action sent to the game, in order. */
    public static final List<String> ACTIONS = new ArrayList<>();

    private Static() {
    }

    public static Client getClient() {
        return CLIENT;
    }

    /** Records an action sent to the game and prints it. */
    public static void record(String action) {
        System.out.println("> " + action);
        ACTIONS.add(action);
    }
}
