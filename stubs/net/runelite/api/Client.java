// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api;

import java.util.HashMap;
import java.util.Map;

public class Client {
    public final Map<Integer, Integer> varbits = new HashMap<>();

    public int getVarbitValue(int varbit) {
        return varbits.getOrDefault(varbit, 0);
    }
}
