// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.unethicalite.api.entities;

import net.runelite.api.Player;

public final class Players {
    public static Player local;

    private Players() {
    }

    public static Player getLocal() {
        return local;
    }
}
