// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public abstract class Actor implements Locatable {
    public String name;
    public WorldPoint location;
    public Actor interacting;

    protected Actor(String name, WorldPoint location) {
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public Actor getInteracting() {
        return interacting;
    }

    @Override
    public WorldPoint getWorldLocation() {
        return location;
    }
}
