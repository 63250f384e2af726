package com.qualara.analyticframework.api.parameters.values.types;

import com.qualara.analyticframework.api.parameters.ParamType;

/**
 * The type of an expected parameter: the type of its value and whether the parameter may be left
 * out.
 */
public class ParameterType implements ParamType {

	private static final long serialVersionUID = 1L;

	private final ParamType type;
	private final boolean optional;

	public ParameterType(ParamType type, boolean optional) {
		this.type = type;
		this.optional = optional;
	}

	public ParamType getParamType() {
		return type;
	}

	public boolean isOptional() {
		return optional;
	}

	/**
	 * A parameter declared without a type takes any value; a missing value matches only when the
	 * parameter is optional; otherwise the value types must match.
	 */
	@Override
	public boolean match(ParamType other) {
		// Unwraps a ParameterType, so a given parameter, whose getType is a ParameterType, is
		// compared by its value type.
		if (other instanceof ParameterType) {
			other = ((ParameterType) other).getParamType();
		}
		// Checked before other, so an untyped declaration matches even a missing value.
		if (type == null) {
			return true;
		}
		if (other == null) {
			return optional;
		}
		return type.match(other);
	}

	@Override
	public int hashCode() {
		// 1231 and 1237 are Boolean.hashCode's values for true and false.
		return 31 * (31 + ((type == null) ? 0 : type.hashCode())) + (optional ? 1231 : 1237);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null || getClass() != obj.getClass()) {
			return false;
		}
		ParameterType other = (ParameterType) obj;
		return optional == other.optional && (type == null ? other.type == null : type.equals(other.type));
	}

	@Override
	public String toString() {
		return type + (optional ? " (optional)" : "");
	}
}
