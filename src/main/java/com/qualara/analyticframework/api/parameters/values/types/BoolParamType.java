/*
 * Describes the boolean parameter type; match accepts only another BoolParamType instance, and
 * toString gives the display name Bool.
 */
package com.qualara.analyticframework.api.parameters.values.types;

import com.qualara.analyticframework.api.parameters.ParamType;

public class BoolParamType implements ParamType {

	@Override
	public boolean match(ParamType other) {
		return other instanceof BoolParamType;
	}
	
	@Override
	public String toString() {
		return "Bool";
	}
}
