/*
 * Describes the real parameter type, whose match accepts a Real or an Int type, so
 * realType.match(intType) is true while intType.match(realType) is false.
 */
package com.qualara.analyticframework.api.parameters.values.types;

import com.qualara.analyticframework.api.parameters.ParamType;

public class RealParamType implements ParamType {

	@Override
	public boolean match(ParamType other) {
		if (other instanceof RealParamType || other instanceof IntParamType) {
			return true;
		}
		return false;
	}
	
	@Override
	public String toString() {
		return "Real";
	}
}
