// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.unethicalite.api.game;

import net.unethicalite.client.Static;

public final class House {
    public static boolean inside;
    /** Whether the pool would restore anything the player has lost. */
    public static boolean poolDrinkUseful;

    private House() {
    }

    public static boolean isInside() {
        return inside;
    }

    public static boolean isPoolDrinkUseful() {
        return poolDrinkUseful;
    }

    public static boolean drinkFromPool() {
        Static.record("Drink from pool");
        return true;
    }
}
