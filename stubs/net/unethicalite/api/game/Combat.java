// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.unethicalite.api.game;

import java.util.function.Predicate;

import net.runelite.api.NPC;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;

public final class Combat {
    public static boolean poisoned;
    public static int currentHealth;

    private Combat() {
    }

    public static boolean isPoisoned() {
        return poisoned;
    }

    public static int getCurrentHealth() {
        return currentHealth;
    }

    /** The nearest matching NPC that fights nobody but the local player. */
    public static NPC getAttackableNPC(Predicate<NPC> filter) {
        return NPCs.getNearest(filter.and(npc -> npc.getInteracting() == null
                || npc.getInteracting() == Players.getLocal()));
    }
}
