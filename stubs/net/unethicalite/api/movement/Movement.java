// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.unethicalite.api.movement;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public final class Movement {
    /** False while the player is still walking to a destination. */
    public static boolean shouldWalk = true;
    public static int runEnergy = 100;
    public static boolean runEnabled;
    public static boolean staminaBoosted;

    private Movement() {
    }

    public static boolean shouldWalk() {
        return shouldWalk;
    }

    public static int getRunEnergy() {
        return runEnergy;
    }

    public static boolean isRunEnabled() {
        return runEnabled;
    }

    public static boolean isStaminaBoosted() {
        return staminaBoosted;
    }

    public static void toggleRun() {
        runEnabled = !runEnabled;
        Static.record("Run " + (runEnabled ? "on" : "off"));
    }

    public static void walkTo(WorldPoint destination) {
        Static.record("Walk to " + destination);
    }

    public static void setDestination(WorldPoint destination) {
        Static.record("Set destination " + destination);
    }
}
