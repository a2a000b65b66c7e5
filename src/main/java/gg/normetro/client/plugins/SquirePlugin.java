package gg.normetro.client.plugins;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.plugins.PluginManager;

/**
 * A plugin that runs a list of {@link Task}s each game tick.
 */
public abstract class SquirePlugin extends Plugin {
    @Inject
    private EventBus eventBus;
    @Inject
    private PluginManager pluginManager;
    private final List<Task> running = new ArrayList<>();

    /**
     * @return the task classes, each created through the plugin's injector
     */
    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    protected void startUp() {
        for (Class<?> type : tasks()) {
            // A class in tasks() that is not a Task fails this cast with a ClassCastException.
            Task task = (Task) injector.getInstance(type);
            // describe gives null for a task class without @TaskDesc, so this throws a
            // NullPointerException; every task class needs the annotation.
            if (describe(task).register()) {
                eventBus.register(task);
            }
            // Every task joins the tick loop, registered with the bus or not.
            running.add(task);
        }
        // a stable sort: tasks of equal priority keep the order of tasks()
        running.sort(Comparator.comparingInt((Task task) -> describe(task).priority()).reversed());
        onStart();
    }

    @Override
    protected void shutDown() {
        onStop();
        running.forEach(eventBus::unregister);
        running.clear();
    }

    @Subscribe
    public void onGameTick(GameTick tick) {
        // Loops over a copy because forceStop inside run() clears running through shutDown;
        // looping over the live list would throw ConcurrentModificationException.
        for (Task task : List.copyOf(running)) {
            if (running.isEmpty()) {
                return; // a task stopped the plugin
            }
            // sleeping() counts one tick down, so it must be called exactly once per task per
            // tick.
            if (task.sleeping()) {
                continue;
            }
            // run() is always called first; a blocking task ends the tick only when it returns
            // true.
            if (task.run() && describe(task).blocking()) {
                return;
            }
        }
    }

    /**
     * Stops this plugin through the client, also from inside a task's run().
     */
    public void forceStop() {
        pluginManager.stopPlugin(this);
    }

    private static TaskDesc describe(Task task) {
        return task.getClass().getAnnotation(TaskDesc.class);
    }
}
