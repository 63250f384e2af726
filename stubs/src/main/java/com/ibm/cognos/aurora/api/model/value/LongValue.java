// Stand-in for com.ibm.cognos.aurora.api.model.value.LongValue (the maker's smart-metadata engine: an integer value).
package com.ibm.cognos.aurora.api.model.value;

public class LongValue implements IValue {

    private final Long value;

    /** A null value. */
    public LongValue() {
        this.value = null;
    }

    public LongValue(long value) {
        this.value = Long.valueOf(value);
    }

    public Object getValue() {
        return value;
    }
}
