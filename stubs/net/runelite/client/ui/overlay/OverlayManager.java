// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.client.ui.overlay;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/** The overlays the client paints. */
@Singleton
public class OverlayManager {
    private final List<Overlay> overlays = new ArrayList<>();

    public void add(Overlay overlay) {
        // The client refuses an overlay already added; this stub adds duplicates.
        overlays.add(overlay);
    }

    public void remove(Overlay overlay) {
        overlays.remove(overlay);
    }
}
