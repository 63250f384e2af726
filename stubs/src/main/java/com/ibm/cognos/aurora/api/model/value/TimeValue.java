// Stand-in for com.ibm.cognos.aurora.api.model.value.TimeValue (the maker's smart-metadata engine: a time value).
package com.ibm.cognos.aurora.api.model.value;

import java.util.Date;

public class TimeValue implements IValue {

    private final Date value;

    /** A null value. */
    public TimeValue() {
        this.value = null;
    }

    public TimeValue(Date value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
