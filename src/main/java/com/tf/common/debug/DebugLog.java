package com.tf.common.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Records what is wrong through java.util.logging at level FINE, so nothing is printed unless
 * that level is switched on. Logging never throws; the caller goes on after it.
 */
public class DebugLog {
    private static final Logger LOGGER = Logger.getLogger(DebugLog.class.getName());

    public static void log(LogCategory category, String message) {
        LOGGER.log(Level.FINE, category + ": " + message);
    }

    public static void printLineLog(LogCategory category, String message) {
        log(category, message);
    }

    public static void printStackTrace(LogCategory category, String message, Throwable thrown) {
        LOGGER.log(Level.FINE, category + ": " + message, thrown);
    }

    public static void logError(LogCategory category, String message, Throwable thrown) {
        printStackTrace(category, message, thrown);
    }
}
