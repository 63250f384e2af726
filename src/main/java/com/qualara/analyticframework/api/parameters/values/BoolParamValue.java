/*
 * Boolean parameter value built on TypedParamValue: it reports a BoolParamType, counts as having a
 * value only when the wrapped Boolean is not null, and returns that Boolean as its raw value.
 */
package com.qualara.analyticframework.api.parameters.values;

import com.qualara.analyticframework.api.parameters.ParamType;
import com.qualara.analyticframework.api.parameters.values.types.BoolParamType;

public class BoolParamValue extends TypedParamValue<Boolean> {

	public BoolParamValue(Boolean value) {
		super(value);
	}

	@Override
	public String toString() {
		return "BoolParamValue [value=" + getValue() + "]";
	}

	@Override
	public ParamType getType() {
		return new BoolParamType();
	}

	@Override
	public boolean hasValue() {
		return getValue() != null;
	}

	@Override
	public Boolean getRawValue() {
		return getValue();
	}

}
