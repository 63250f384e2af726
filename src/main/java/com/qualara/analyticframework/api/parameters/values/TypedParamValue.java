/*
 * Gives plain-valued parameter types shared storage and equality, with null allowed as the held
 * value.
 */
package com.qualara.analyticframework.api.parameters.values;

import com.qualara.analyticframework.api.parameters.ParamValue;

/**
 * A parameter value holding one plain value of type T.
 */
public abstract class TypedParamValue<T> implements ParamValue {

	private static final long serialVersionUID = 1L;

	private final T value;

	public TypedParamValue(T value) {
		this.value = value;
	}

	public T getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		return 31 + ((value == null) ? 0 : value.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// getClass rather than instanceof, so two different subclasses holding equal values are
		// never equal, though hashCode, using only the value, gives them the same hash.
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		TypedParamValue<?> other = (TypedParamValue<?>) obj;
		return value == null ? other.value == null : value.equals(other.value);
	}
}
