// Stand-in for com.pasw.core.property.descriptor.DateProperty (the maker's extension framework: a date, time or timestamp property).
package com.pasw.core.property.descriptor;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import com.pasw.framework.common.core.ValueType;

public class DateProperty extends PropertyDescriptor {

    /** The text forms of date, time and timestamp values. */
    public static final DateFormat DATE_FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat TIME_FORMATTER = new SimpleDateFormat("HH:mm:ss");
    public static final DateFormat DATE_TIME_FORMATTER = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public DateProperty(ValueType valueType, boolean collection) {
        super(valueType, collection);
    }
}
