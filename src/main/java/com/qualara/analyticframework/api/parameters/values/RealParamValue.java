/*
 * Real parameter value stored as a Double and reported as RealParamType; hasValue is false only
 * for a null Double.
 */
package com.qualara.analyticframework.api.parameters.values;

import com.qualara.analyticframework.api.parameters.ParamType;
import com.qualara.analyticframework.api.parameters.values.types.RealParamType;

public class RealParamValue extends TypedParamValue<Double> {

	public RealParamValue(Double value) {
		super(value);
	}

	/**
	 * Widening keeps the float's binary value, so 0.1f is stored as 0.10000000149011612; a null
	 * Float throws NullPointerException.
	 */
	public RealParamValue(Float value) {
		super(value.doubleValue());
	}

	@Override
	public String toString() {
		return "RealParamValue [value=" + getValue() + "]";
	}

	@Override
	public ParamType getType() {
		return new RealParamType();
	}

	@Override
	public boolean hasValue() {
		return getValue() != null;
	}

	@Override
	public Double getRawValue() {
		return getValue();
	}
}
