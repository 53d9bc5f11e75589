package com.tf.writefilter;

import java.util.Hashtable;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;

/**
 * Converts lengths between the unit codes the model uses:
 * <ul>
 * <li>0: twip, a twentieth of a point (the model's own unit)</li>
 * <li>2: point</li>
 * <li>8: VML's fixed-point "f" form of a point, 65536 to a point</li>
 * </ul>
 */
public class UnitConverter {
    /**
     * Units of each code in one point.
     */
    private static final Hashtable UNITS_PER_POINT = new Hashtable();

    static {
        UNITS_PER_POINT.put(new Integer(0), new Float(20));
        UNITS_PER_POINT.put(new Integer(2), new Float(1));
        UNITS_PER_POINT.put(new Integer(8), new Float(65536));
    }

    /**
     * An unknown code is logged and the value is returned unchanged.
     */
    public static float convert(int fromUnit, float value, int toUnit) {
        Float from = (Float) UNITS_PER_POINT.get(new Integer(fromUnit));
        Float to = (Float) UNITS_PER_POINT.get(new Integer(toUnit));
        if (from == null || to == null) {
            DebugLog.log(LogCategory.WRITE, "unknown unit : " + fromUnit + " -> " + toUnit);
            return value;
        }
        return value * to.floatValue() / from.floatValue();
    }
}
