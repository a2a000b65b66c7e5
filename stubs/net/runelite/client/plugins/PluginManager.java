// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.client.plugins;

import com.google.inject.Injector;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.client.eventbus.EventBus;

@Singleton
public class PluginManager {
    private final Injector injector;
    private final EventBus eventBus;

    @Inject
    public PluginManager(Injector injector, EventBus eventBus) {
        this.injector = injector;
        this.eventBus = eventBus;
    }

    /** Creates the plugin with an injector of its own that binds it, injects it, registers it and starts it. */
    public <T extends Plugin> T startPlugin(Class<T> type) throws ReflectiveOperationException {
        // The client starts a plugin instance it already loaded; this stub builds one from the
        // class.
        T plugin = type.getDeclaredConstructor().newInstance();
        plugin.injector = injector.createChildInjector(binder -> binder.bind(type).toInstance(plugin), plugin);
        eventBus.register(plugin);
        plugin.startUp();
        return plugin;
    }

    public void stopPlugin(Plugin plugin) {
        eventBus.unregister(plugin);
        plugin.shutDown();
    }
}
