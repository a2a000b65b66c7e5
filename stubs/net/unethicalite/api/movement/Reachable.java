// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.unethicalite.api.movement;

import java.util.HashSet;
import java.util.Set;

import net.runelite.api.NPC;

public final class Reachable {
    /** NPCs behind a wall or fence that the player cannot reach. */
    public static final Set<NPC> BLOCKED = new HashSet<>();

    private Reachable() {
    }

    public static boolean isInteractable(NPC npc) {
        return !BLOCKED.contains(npc);
    }
}
