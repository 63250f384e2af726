// Stand-in for com.ibm.cognos.aurora.api.model.value.TimestampValue (the maker's smart-metadata engine: a timestamp value).
package com.ibm.cognos.aurora.api.model.value;

import java.util.Date;

public class TimestampValue implements IValue {

    private final Date value;

    /** A null value. */
    public TimestampValue() {
        this.value = null;
    }

    public TimestampValue(Date value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
