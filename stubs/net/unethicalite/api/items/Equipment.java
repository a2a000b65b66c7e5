// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.unethicalite.api.items;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Predicate;

import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;

public final class Equipment {
    public static final Map<EquipmentInventorySlot, Item> WORN = new EnumMap<>(EquipmentInventorySlot.class);

    private Equipment() {
    }

    public static Item fromSlot(EquipmentInventorySlot slot) {
        return WORN.get(slot);
    }

    public static Item getFirst(Predicate<Item> filter) {
        return WORN.values().stream().filter(filter).findFirst().orElse(null);
    }
}
