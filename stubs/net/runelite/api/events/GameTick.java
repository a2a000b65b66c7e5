// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api.events;

/** Posted by the client once every game tick. */
public class GameTick {
}
