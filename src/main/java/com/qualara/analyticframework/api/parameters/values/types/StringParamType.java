/*
 * Describes the string parameter type; match accepts only another StringParamType instance, and
 * toString yields String.
 */
package com.qualara.analyticframework.api.parameters.values.types;

import com.qualara.analyticframework.api.parameters.ParamType;

public class StringParamType implements ParamType {

	@Override
	public boolean match(ParamType other) {
		return other instanceof StringParamType;
	}
	
	@Override
	public String toString() {
		return "String";
	}
}
