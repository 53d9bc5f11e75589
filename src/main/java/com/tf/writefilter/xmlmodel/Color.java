/*
 * Holds a fixed RGB colour, formats it as a lower-case "#rrggbb" string, and compares and hashes
 * by its three components.
 */
package com.tf.writefilter.xmlmodel;

/**
 * An RGB colour.
 */
public class Color {
    private final int red;
    private final int green;
    private final int blue;

    /**
     * Each component runs from 0 to 255.
     */
    public Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /**
     * The colour as "#rrggbb".
     */
    @Override
    public String toString() {
        // %02x pads each component to two lower-case hex digits, so (255, 0, 16) gives "#ff0010".
        return String.format("#%02x%02x%02x", red, green, blue);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Color)) {
            return false;
        }
        Color target = (Color) obj;
        return red == target.red && green == target.green && blue == target.blue;
    }

    @Override
    public int hashCode() {
        // Packs the components into 24 bits; within 0 to 255, distinct colours get distinct
        // hashes.
        return (red << 16) | (green << 8) | blue;
    }
}
