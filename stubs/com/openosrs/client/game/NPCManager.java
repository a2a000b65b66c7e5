// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package com.openosrs.client.game;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

/** The hitpoints of each NPC id, as the client's NPC data gives them. */
@Singleton
public class NPCManager {
    public final Map<Integer, Integer> health = new HashMap<>();

    public Integer getHealth(int npcId) {
        return health.get(npcId);
    }
}
