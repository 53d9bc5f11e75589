/*
 * Integer codes for paragraph justification, each one the index of its attribute text in
 * JUSTIFICATION_NAMES; for example, JUSTIFICATION_NAMES[CENTER] is "center".
 */
package com.tf.writefilter.xmlmodel.word;

/**
 * Justification type
 */
public interface JustificationTypes {
    int LEFT             = 0;
    int CENTER         = 1;
    int RIGHT             = 2;
    int BOTH             = 3;
    int MEDIUM_KASHIDA    = 4;
    int DISTRIBUTE         = 5;
    int LIST_TAB         = 6;
    int HIGH_KASHIDA     = 7;
    int LOW_KASHIDA     = 8;
    int THAI_DISTRIBUTE = 9;

    /**
     * Aliases with the same codes, so they map to the same names.
     */
    int BOTH_ALT = BOTH;
    int DISTRIBUTE_ALT = DISTRIBUTE;

    String[] JUSTIFICATION_NAMES = {
        "left",
        "center",
        "right",
        "both",
        "medium-kashida",
        "distribute",
        "list-tab",
        "high-kashida",
        "low-kashida",
        "thai-distribute",
    };
}
