// Stand-in for com.ibm.cognos.aurora.api.model.value.StringValue (the maker's smart-metadata engine: a string value).
package com.ibm.cognos.aurora.api.model.value;

public class StringValue implements IValue {

    private final String value;

    /** A null value. */
    public StringValue() {
        this.value = null;
    }

    public StringValue(String value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
