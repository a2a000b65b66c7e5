// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.slayer.SquireSkipperPlugin;

import net.runelite.api.Client;
import net.runelite.api.EquipmentInventorySlot;
import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.PluginManager;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.client.Static;

/** The start: a player in Burthorpe with a weapon, the plugin started, three game ticks, the plugin stopped. */
public final class RuneLite {
    private RuneLite() {
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        Players.local = new Player("Player", new WorldPoint(2931, 3536, 0));
        Equipment.WORN.put(EquipmentInventorySlot.WEAPON, new Item(1333, "Rune scimitar", "Wield"));
        Injector injector = Guice.createInjector(binder -> binder.bind(Client.class).toInstance(Static.getClient()));
        PluginManager pluginManager = injector.getInstance(PluginManager.class);
        EventBus eventBus = injector.getInstance(EventBus.class);

        SquireSkipperPlugin plugin = pluginManager.startPlugin(SquireSkipperPlugin.class);
        // Posts three GameTicks by hand, where the real client posts one every game tick.
        for (int tick = 1; tick <= 3; tick++) {
            System.out.println("Game tick " + tick);
            eventBus.post(new GameTick());
        }
        pluginManager.stopPlugin(plugin);
        System.out.println("Actions sent to the game: " + Static.ACTIONS);
    }
}
