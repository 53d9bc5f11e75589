package com.tf.common.debug;

/**
 * Reports a broken assumption. It only logs, through DebugLog, and never throws.
 */
public class Debug {
    public static void report(LogCategory category, String message) {
        DebugLog.log(category, message);
    }
}
