// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api.util;

public final class Text {
    private Text() {
    }

    /** Drops the client's markup tags, such as {@code <col=ff0000>}, from a message. */
    public static String removeTags(String text) {
        return text.replaceAll("<[^>]*>", "");
    }
}
