// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.client.config;

/** A plugin's settings: an interface whose {@link ConfigItem} methods return defaults. */
public interface Config {
}
