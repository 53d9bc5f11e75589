package com.tf.common.debug;

/**
 * The category a debug message is filed under. LogLevel, DebugCategory and DebugPhase name the
 * same constants.
 */
public enum LogCategory {
    /** Messages from writing a document. */
    WRITE
}
