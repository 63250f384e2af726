// Stand-in for com.ibm.cognos.aurora.api.model.value.DoubleValue (the maker's smart-metadata engine: a real-number value).
package com.ibm.cognos.aurora.api.model.value;

public class DoubleValue implements IValue {

    private final Double value;

    /** A null value. */
    public DoubleValue() {
        this.value = null;
    }

    public DoubleValue(double value) {
        this.value = Double.valueOf(value);
    }

    public Object getValue() {
        return value;
    }
}
