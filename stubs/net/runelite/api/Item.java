// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import net.unethicalite.client.Static;

public class Item {
    private final int id;
    private final String name;
    private final List<String> actions;

    public Item(int id, String name, String... actions) {
        this.id = id;
        this.name = name;
        this.actions = Arrays.asList(actions);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    /** Records the first of the given actions that the item has, else the first given. */
    public void interact(String... choices) {
        String action = choices[0];
        for (String choice : choices) {
            if (hasAction(choice)) {
                action = choice;
                break;
            }
        }
        // This only records the action in Static.ACTIONS, unlike the client, which sends it to the
        // game.
        Static.record(action + " " + name);
    }

    public void useOn(NPC npc) {
        Static.record("Use " + name + " -> " + npc.getName());
    }
}
