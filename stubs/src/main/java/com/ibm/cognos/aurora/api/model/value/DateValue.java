// Stand-in for com.ibm.cognos.aurora.api.model.value.DateValue (the maker's smart-metadata engine: a date value).
package com.ibm.cognos.aurora.api.model.value;

import java.util.Date;

public class DateValue implements IValue {

    private final Date value;

    /** A null value. */
    public DateValue() {
        this.value = null;
    }

    public DateValue(Date value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
