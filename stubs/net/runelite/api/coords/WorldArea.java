// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api.coords;

import net.runelite.api.Locatable;

/** The tiles from (x, y) to (x + width - 1, y + height - 1) on one plane. */
public record WorldArea(int x, int y, int width, int height, int plane) {

    public WorldPoint getCenter() {
        return new WorldPoint(x + width / 2, y + height / 2, plane);
    }

    public boolean contains(Locatable locatable) {
        WorldPoint point = locatable.getWorldLocation();
        return point.plane() == plane
                && point.x() >= x && point.x() < x + width
                && point.y() >= y && point.y() < y + height;
    }
}
