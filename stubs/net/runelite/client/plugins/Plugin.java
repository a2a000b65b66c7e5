// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Injector;
import com.google.inject.Module;

import org.pf4j.ExtensionPoint;

/** A plugin of the client: a Guice module whose own injector the {@link PluginManager} makes. */
public abstract class Plugin implements Module, ExtensionPoint {
    protected Injector injector;

    @Override
    public void configure(Binder binder) {
    }

    protected void startUp() {
    }

    protected void shutDown() {
    }
}
