package squire.skipper.tasks;

import net.runelite.api.coords.WorldPoint;

/** The slayer masters a hunted task can be taken from, where each stands. */
public enum TaskMaster {
    /**
     * Each point is x, y, plane.
     */
    TURAEL(new WorldPoint(2931, 3536, 0)),
    MAZCHNA(new WorldPoint(3510, 3507, 0)),
    VANNAKA(new WorldPoint(3145, 9914, 0)),
    CHAELDAR(new WorldPoint(2444, 4431, 0)),
    KONAR(new WorldPoint(1308, 3786, 0)),
    NIEVE(new WorldPoint(2432, 3423, 0)),
    /**
     * DURADEL alone stands on plane 1.
     */
    DURADEL(new WorldPoint(2869, 2982, 1));

    private final WorldPoint location;

    TaskMaster(WorldPoint location) {
        this.location = location;
    }

    public WorldPoint getLocation() {
        return location;
    }
}
