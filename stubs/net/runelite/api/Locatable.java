// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

/** Anything that stands on a tile of the world. */
public interface Locatable {
    WorldPoint getWorldLocation();
}
