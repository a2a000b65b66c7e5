// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.client.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Singleton;

/** Hands each posted event to the {@link Subscribe} methods of the registered objects that take it. */
@Singleton
public class EventBus {
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public void register(Object subscriber) {
        List<Method> methods = Arrays.stream(subscriber.getClass().getMethods())
                .filter(method -> method.isAnnotationPresent(Subscribe.class))
                .toList();
        methods.forEach(method -> method.setAccessible(true));
        subscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        // a subscriber may unregister itself or others while the event is handed on
        for (Object subscriber : new ArrayList<>(subscribers.keySet())) {
            for (Method method : subscribers.getOrDefault(subscriber, List.of())) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        // A failing subscriber ends the post here, unlike RuneLite's bus, which
                        // logs the exception and goes on to the other subscribers.
                        throw new IllegalStateException("Subscriber " + method + " failed", e);
                    }
                }
            }
        }
    }
}
