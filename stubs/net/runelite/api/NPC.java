// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

public class NPC extends Actor {
    public final int id;
    public final List<String> actions;
    /** The health bar: -1 while none is shown. */
    public int healthRatio = -1;
    public int healthScale = -1;
    public boolean dead;

    public NPC(int id, String name, WorldPoint location, String... actions) {
        super(name, location);
        this.id = id;
        this.actions = Arrays.asList(actions);
    }

    public int getId() {
        return id;
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    public boolean isDead() {
        return dead;
    }

    public int getHealthRatio() {
        return healthRatio;
    }

    public int getHealthScale() {
        return healthScale;
    }

    public void interact(String action) {
        // This only records the action in Static.ACTIONS, unlike the client, which sends it to the
        // game.
        Static.record(action + " " + name);
    }
}
