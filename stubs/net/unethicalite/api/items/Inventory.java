// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.unethicalite.api.items;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Item;

public final class Inventory {
    public static final List<Item> ITEMS = new ArrayList<>();

    private Inventory() {
    }

    public static Item getFirst(Predicate<Item> filter) {
        return ITEMS.stream().filter(filter).findFirst().orElse(null);
    }

    public static Item getFirst(int id) {
        return getFirst(item -> item.getId() == id);
    }

    public static Item getFirst(String name) {
        return getFirst(item -> item.getName().equals(name));
    }

    public static boolean contains(Predicate<Item> filter) {
        return getFirst(filter) != null;
    }

    public static boolean contains(int id) {
        return getFirst(id) != null;
    }

    public static boolean contains(String name) {
        return getFirst(name) != null;
    }
}
