/*
 * Integer parameter value that always stores a Long and reports IntParamType; hasValue is false
 * only for a null Long.
 */
package com.qualara.analyticframework.api.parameters.values;

import com.qualara.analyticframework.api.parameters.ParamType;
import com.qualara.analyticframework.api.parameters.values.types.IntParamType;

public class IntParamValue extends TypedParamValue<Long> {

	public IntParamValue(Long value) {
		super(value);
	}

	/**
	 * Widens through longValue, so 7 becomes 7L; a null Integer throws NullPointerException, while
	 * the Long constructor accepts null.
	 */
	public IntParamValue(Integer value) {
		super(value.longValue());
	}

	@Override
	public String toString() {
		return "IntParamValue [value=" + getValue() + "]";
	}

	@Override
	public ParamType getType() {
		return new IntParamType();
	}

	@Override
	public boolean hasValue() {
		return getValue() != null;
	}

	@Override
	public Long getRawValue() {
		return getValue();
	}

}
