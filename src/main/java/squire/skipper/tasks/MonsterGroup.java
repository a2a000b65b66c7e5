package squire.skipper.tasks;

import java.util.List;

import net.runelite.api.coords.WorldArea;
import net.unethicalite.api.items.Inventory;

/** The tasks the plugin fights: the task name the game assigns, the monster, where it lives and the items it needs. */
public enum MonsterGroup {
    /**
     * WorldArea takes x, y, width, height, plane, so this spans x 1862 to 1901 and y 5206 to 5225
     * on plane 0.
     */
    MINOTAURS("Minotaurs", "Minotaur", new WorldArea(1862, 5206, 40, 20, 0), List.of()),
    LIZARDS("Lizards", "Lizard", new WorldArea(3400, 3020, 40, 40, 0), List.of(6696)), // ice cooler
    /**
     * This area is on plane 2.
     */
    GARGOYLES("Gargoyles", "Gargoyle", new WorldArea(3420, 3530, 30, 30, 2), List.of(GargoyleTask.ROCK_HAMMER));

    private final String name;
    private final String npcName;
    private final WorldArea area;
    private final List<Integer> itemIds;

    MonsterGroup(String name, String npcName, WorldArea area, List<Integer> itemIds) {
        this.name = name;
        this.npcName = npcName;
        this.area = area;
        this.itemIds = itemIds;
    }

    /** @return the group of the task name, ignoring case, or null for a task no group fights */
    public static MonsterGroup fromName(String name) {
        for (MonsterGroup group : values()) {
            // The first match wins, so names must stay distinct when case is ignored. A null name
            // matches nothing and gives null.
            if (group.name.equalsIgnoreCase(name)) {
                return group;
            }
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String getNpcName() {
        return npcName;
    }

    public WorldArea getArea() {
        return area;
    }

    public List<Integer> getItemIds() {
        return itemIds;
    }

    /** @return false while an item the group needs lies in the inventory still to be equipped */
    public boolean isPrepared() {
        // Only a needed item with an Equip or Wield action counts. A needed item offered only Use
        // leaves the group prepared, and an empty list is always prepared.
        return !Inventory.contains(item -> itemIds.contains(item.getId())
                && (item.hasAction("Equip") || item.hasAction("Wield")));
    }
}
