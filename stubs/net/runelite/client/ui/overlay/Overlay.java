// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

/** Something the client paints over the game view every frame. */
public abstract class Overlay {
    /** @return the size painted */
    public abstract Dimension render(Graphics2D graphics);
}
