// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.unethicalite.api.entities;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.NPC;

public final class NPCs {
    /** The NPCs around the local player. */
    public static final List<NPC> NEARBY = new ArrayList<>();

    private NPCs() {
    }

    public static List<NPC> getAll(Predicate<NPC> filter) {
        return NEARBY.stream().filter(filter).toList();
    }

    /** The matching NPC closest to the local player. */
    public static NPC getNearest(Predicate<NPC> filter) {
        return NEARBY.stream().filter(filter)
                .min(Comparator.comparingInt(npc -> npc.getWorldLocation().distanceTo(Players.getLocal())))
                .orElse(null);
    }

    public static NPC getNearest(int id) {
        return getNearest(npc -> npc.getId() == id);
    }
}
