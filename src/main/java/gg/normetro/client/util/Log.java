/*
 * Writes info messages through one SLF4J logger named for this class; it cannot be instantiated.
 */
package gg.normetro.client.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Log {
    private static final Logger LOGGER = LoggerFactory.getLogger(Log.class);

    private Log() {
    }

    public static void info(String message) {
        LOGGER.info(message);
    }
}
