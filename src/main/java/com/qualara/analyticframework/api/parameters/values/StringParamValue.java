/*
 * String parameter value that reports StringParamType, treats a null String as having no value,
 * and returns the String itself as its raw value.
 */
package com.qualara.analyticframework.api.parameters.values;

import com.qualara.analyticframework.api.parameters.ParamType;
import com.qualara.analyticframework.api.parameters.values.types.StringParamType;

public class StringParamValue extends TypedParamValue<String> {
    public StringParamValue(String value) {
        super(value);
    }

    @Override
    public String toString() {
        return "StringParamValue [value=" + getValue() + "]";
    }

    @Override
    public ParamType getType() {
        return new StringParamType();
    }

    @Override
    public boolean hasValue() {
        // An empty string still counts as a value; only null does not.
        return getValue() != null;
    }

    @Override
    public String getRawValue() {
        return getValue();
    }
}
