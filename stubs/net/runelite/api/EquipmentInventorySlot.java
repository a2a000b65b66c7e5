// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.api;

public enum EquipmentInventorySlot {
    /**
     * Only WEAPON here, unlike RuneLite's full set of slots.
     */
    WEAPON
}
