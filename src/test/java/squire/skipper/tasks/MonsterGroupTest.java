/*
 * Checks the case-insensitive name lookup of MonsterGroup and its prepared check against the
 * static stub inventory. The after-each hook empties that inventory so items from one test never
 * reach the next.
 */
package squire.skipper.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class MonsterGroupTest {

    @AfterEach
    void emptyInventory() {
        Inventory.ITEMS.clear();
    }

    @Test
    void fromNameFindsTheGroupOfATaskIgnoringCase() {
        assertEquals(MonsterGroup.LIZARDS, MonsterGroup.fromName("Lizards"));
        assertEquals(MonsterGroup.MINOTAURS, MonsterGroup.fromName("mINOTAURS"));
        // A task name that no group fights gives null instead of throwing.
        assertNull(MonsterGroup.fromName("Cave crawlers"));
    }

    @Test
    void preparedUntilAnItemOfTheGroupToEquipLiesInTheInventory() {
        assertTrue(MonsterGroup.GARGOYLES.isPrepared());
        Inventory.ITEMS.add(new Item(GargoyleTask.ROCK_HAMMER, "Rock hammer", "Use"));
        // A hammer that offers only Use, and a wieldable item whose id is not in the group's list,
        // both leave the group prepared.
        Inventory.ITEMS.add(new Item(1333, "Rune scimitar", "Wield"));
        assertTrue(MonsterGroup.GARGOYLES.isPrepared());
        // Only an id in the list that also offers Wield or Equip makes isPrepared false.
        Inventory.ITEMS.add(new Item(GargoyleTask.ROCK_HAMMER, "Rock hammer", "Wield"));
        assertFalse(MonsterGroup.GARGOYLES.isPrepared());
    }
}
