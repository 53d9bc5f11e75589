/*
 * Holds a named text property of type string; getValue returns the stored text exactly as it was
 * given.
 */
package com.tf.writefilter.xmlmodel.dt;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.writefilter.xmlmodel.o.Property;

/**
 * Contiene el tipo String
 */

public class StringValue extends Property {

    static public final String STRING_TYPE = "string";
    static public final int MAX_LENGTH = 255;

    private String value;
    private String name;

    public StringValue(String name, String value) {
        this.setName(name);
        this.setValue(value);
	}

	public void setValue(String value) {
        // A null value or text longer than 255 characters is only logged. The value is stored
        // anyway, so it still reaches writeCharacters in Property.write.
        if (value == null || value.length() > MAX_LENGTH) {
            DebugLog.printLineLog(LogCategory.WRITE, "Invalid value...");
        }
		this.value = value;
	}

	public void setName(String name) {
        this.name = name;
	}

    @Override
	public String getValue() {
		return value;
	}

    @Override
	public String getType() {
        return STRING_TYPE;
	}

    @Override
	public String getName() {
		return name;
	}
}
