// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player extends Actor {
    public Player(String name, WorldPoint location) {
        super(name, location);
    }
}
