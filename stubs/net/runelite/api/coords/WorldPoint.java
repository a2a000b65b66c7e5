// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api.coords;

import net.runelite.api.Locatable;

public record WorldPoint(int x, int y, int plane) implements Locatable {

    /** Tiles between the two, the longer of the two axes; unreachable across planes. */
    public int distanceTo(Locatable other) {
        WorldPoint point = other.getWorldLocation();
        if (point.plane != plane) {
            return Integer.MAX_VALUE;
        }
        return Math.max(Math.abs(point.x - x), Math.abs(point.y - y));
    }

    @Override
    public WorldPoint getWorldLocation() {
        return this;
    }
}
