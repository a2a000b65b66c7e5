/*
 * Starts a test plugin through the plugin manager, posts game ticks and chat messages on the
 * shared event bus, and checks the order in which tasks add names to a static list. Four local
 * tasks, steered by static flags, run beside the real eating and pool tasks, which act only on
 * stub state the tests set. Every test starts from a fresh injector and plugin after the static
 * stubs are reset.
 */
package gg.normetro.client.plugins;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.slayer.SquireSkipperConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.ChatMessageType;
import net.runelite.api.Client;
import net.runelite.api.Item;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginManager;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.House;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.client.Static;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import squire.skipper.tasks.EatFoodTask;
import squire.skipper.tasks.PoolRestoreTask;

/** The task loop, run through the client's plugin manager as the client runs a plugin. */
class SquirePluginTest {
    /**
     * It is static because the plugin's injector builds every task, so a task can reach the test
     * only through static state.
     */
    static final List<String> ran = new ArrayList<>();
    static boolean gateBlocks;
    static boolean tailStops;

    private EventBus eventBus;
    private ConfigManager configManager;

    /**
     * Static stub state outlives a test, so it is reset before the new injector and plugin are
     * built.
     */
    @BeforeEach
    void startPlugin() throws ReflectiveOperationException {
        ran.clear();
        gateBlocks = false;
        tailStops = false;
        House.inside = false;
        Inventory.ITEMS.clear();
        Static.ACTIONS.clear();
        Injector injector = Guice.createInjector(binder -> binder.bind(Client.class).toInstance(Static.getClient()));
        eventBus = injector.getInstance(EventBus.class);
        configManager = injector.getInstance(ConfigManager.class);
        // Starting calls onStart, so ran already holds "start" before any tick.
        injector.getInstance(PluginManager.class).startPlugin(TestPlugin.class);
    }

    /**
     * The list is cleared first, so the returned copy holds only what this one tick added.
     */
    private List<String> tick() {
        ran.clear();
        eventBus.post(new GameTick());
        return List.copyOf(ran);
    }

    @Test
    void tasksRunByPriorityAndABlockingTaskThatActsEndsTheTick() {
        assertEquals(List.of("start"), ran);
        // Eager runs first (priority 5), then sleeper (3), then gate and tail (both 1, gate first
        // as listed in tasks()), then listener. The eating and pool tasks add nothing here.
        assertEquals(List.of("eager", "sleeper", "gate", "tail", "listener"), tick());
        gateBlocks = true;
        // Gate acts and blocks. The sleeper, which ran on the previous tick, is still asleep.
        assertEquals(List.of("eager", "gate"), tick());
    }

    @Test
    void aSleepingTaskIsPassedOverForItsTicks() {
        List<Boolean> sleeperRan = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            sleeperRan.add(tick().contains("sleeper"));
        }
        // Tick 1 runs it and it sleeps for 2. Ticks 2 and 3 count that down to 0, and tick 4 runs
        // it again.
        assertEquals(List.of(true, false, false, true), sleeperRan);
    }

    @Test
    void poolRestoreTakesTheTickInsideTheHouseWhileUseful() {
        House.inside = true;
        House.poolDrinkUseful = true;
        // The pool task acts before eager does, so it sorts first and its action blocks the rest
        // of the tick.
        assertEquals(List.of(), tick());
        assertEquals(List.of("Drink from pool"), Static.ACTIONS);
        House.poolDrinkUseful = false;
        assertEquals("eager", tick().get(0));
    }

    @Test
    void eatingTakesTheTickAtTheSetHitpoints() {
        configManager.setConfiguration("squireskipper", "foodID", 385);
        configManager.setConfiguration("squireskipper", "eatHP", 20);
        Inventory.ITEMS.add(new Item(385, "Shark", "Eat"));
        Combat.currentHealth = 21;
        // At 21 hitpoints with eatHP 20 nothing is eaten, so listener still runs fifth.
        assertEquals("listener", tick().get(4));
        Combat.currentHealth = 20;
        // At 20 hitpoints the eating task acts after tail and blocks, so listener never runs.
        assertEquals(List.of("eager", "gate", "tail"), tick()); // the sleeper sleeps
        assertEquals(1, Static.ACTIONS.size());
        // Item.interact records the chosen action followed by the item's name.
        assertEquals(true, Static.ACTIONS.get(0).endsWith("Shark"));
    }

    @Test
    void onlyARegisteredTaskHearsEvents() {
        eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "hello"));
        // Eager also has a Subscribe method but is not registered, so only listener hears the
        // message. "start" is left over from setup.
        assertEquals(List.of("start", "heard hello"), ran);
    }

    @Test
    void forceStopInsideRunStopsThePluginAndItsTasks() {
        tailStops = true;
        // forceStop runs shutDown, which adds "stop" and empties running, so the loop returns
        // before listener runs.
        assertEquals(List.of("eager", "sleeper", "gate", "tail", "stop"), tick());
        assertEquals(List.of(), tick());
        eventBus.post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "hello"));
        // shutDown unregistered listener from the event bus.
        assertEquals(List.of(), ran);
    }

    public static class TestPlugin extends SquirePlugin {
        @Override
        protected Class<?>[] tasks() {
            // Gate is listed before Tail, so the stable sort keeps it first at equal priority.
            return new Class<?>[]{Gate.class, Eager.class, Tail.class, EatFoodTask.class, Listener.class, PoolRestoreTask.class, Sleeper.class};
        }

        @Override
        protected void onStart() {
            ran.add("start");
        }

        @Override
        protected void onStop() {
            ran.add("stop");
        }

        /**
         * The plugin is a Guice module, so this binds a config proxy that reads the values set on
         * the shared config manager.
         */
        @Provides
        SquireSkipperConfig provideConfig(ConfigManager configManager) {
            return configManager.getConfig(SquireSkipperConfig.class);
        }
    }

    @TaskDesc(name = "eager", priority = 5)
    static class Eager extends Task {
        @Override
        public boolean run() {
            ran.add("eager");
            return true;
        }

        @Subscribe
        public void onChatMessage(ChatMessage message) {
            ran.add("eager heard " + message.getMessage());
        }
    }

    @TaskDesc(name = "sleeper", priority = 3)
    static class Sleeper extends Task {
        @Override
        public boolean run() {
            ran.add("sleeper");
            sleep(2);
            return false;
        }
    }

    @TaskDesc(name = "gate", priority = 1, blocking = true)
    static class Gate extends Task {
        @Override
        public boolean run() {
            ran.add("gate");
            return gateBlocks;
        }
    }

    @TaskDesc(name = "tail", priority = 1)
    static class Tail extends Task {
        @Inject
        TestPlugin plugin;

        @Override
        public boolean run() {
            ran.add("tail");
            if (tailStops) {
                plugin.forceStop();
            }
            return false;
        }
    }

    @TaskDesc(name = "listener", register = true)
    static class Listener extends Task {
        @Override
        public boolean run() {
            ran.add("listener");
            return false;
        }

        @Subscribe
        public void onChatMessage(ChatMessage message) {
            ran.add("heard " + message.getMessage());
        }
    }
}
