/*
 * Holds a named Date as a property of type dateTime.tz, built either from a Date or by parsing a
 * dash-separated string. getValue renders it through the static formatDate, which
 * DocumentProperties also calls for its own date elements.
 */
package com.tf.writefilter.xmlmodel.dt;

import com.tf.common.debug.DebugLog;
import com.tf.common.debug.LogCategory;
import com.tf.writefilter.xmlmodel.o.Property;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Contiene el tipo dateTimeTz interpraprado como un String
 */

public class DateTimeValue extends Property {
    static public final String TYPE_NAME = "dateTime.tz";
    private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH':'mm':'ss'Z'";

	private Date date;
    private String name;

    public DateTimeValue(String name, Date date) {
        this.setName(name);
        this.setDate(date);
	}

    @SuppressWarnings("deprecation")
    public DateTimeValue(String name, String date) {
        StringTokenizer tokenizer = new StringTokenizer(date, "-");
        Date date1 = new Date();

        try {
            this.setName(name);
            date1.setYear(Integer.parseInt(tokenizer.nextToken()) - 1900);
            date1.setMonth(Integer.parseInt(tokenizer.nextToken())-1 );
            date1.setDate(Integer.parseInt(tokenizer.nextToken().substring(0,2)));
            this.setDate(date1);
        }
        catch (NoSuchElementException e) {
            DebugLog.printStackTrace(LogCategory.WRITE, e.getMessage(), e);
        }
        catch (NumberFormatException e) {
            DebugLog.printStackTrace(LogCategory.WRITE, e.getMessage(), e);
        }
    }

    public void setDate(Date date) {
		this.date = date;
	}

	public void setName(String name) {
        this.name = name;
	}

    @Override
	public String getValue() {
		return formatDate(this.date);
	}

    @Override
	public String getType() {
		return TYPE_NAME;
    }

    @Override
	public String getName() {
		return name;
	}


    static public String formatDate(Date date) {
        // A new formatter is built on each call because a SimpleDateFormat keeps mutable state and
        // must not be shared across threads.
        SimpleDateFormat dateFormatter = new SimpleDateFormat(DATE_FORMAT);
        return dateFormatter.format(date);
    }
}
