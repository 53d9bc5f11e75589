package com.tf.common.debug;

/**
 * Another name for the log categories; each constant is the LogCategory of the same name.
 */
public interface DebugPhase {
    LogCategory WRITE = LogCategory.WRITE;
}
