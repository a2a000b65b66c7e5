// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

/** Holds the settings that were set; a config answers each item from them, else its default. */
@Singleton
public class ConfigManager {
    private final Map<String, Object> values = new HashMap<>();

    public void setConfiguration(String group, String key, Object value) {
        // Values are kept in memory as given, not stored as strings and parsed back as RuneLite
        // does.
        values.put(group + "." + key, value);
    }

    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        InvocationHandler handler = (proxy, method, args) -> {
            Object value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
            return value != null ? value : InvocationHandler.invokeDefault(proxy, method, args);
        };
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler));
    }
}
