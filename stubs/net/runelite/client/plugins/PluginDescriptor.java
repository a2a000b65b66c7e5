// Stand-in for the game client API: plain state that the start and tests set; no game is simulated.
package net.runelite.client.plugins;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PluginDescriptor {
    /**
     * The client's annotation also has description and other members.
     */
    String name();

    String[] tags() default {};

    boolean enabledByDefault() default true;
}
