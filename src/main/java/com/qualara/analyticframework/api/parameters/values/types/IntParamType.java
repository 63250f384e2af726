/*
 * Describes the integer parameter type, which matches only another IntParamType instance;
 * RealParamType also accepts it, but the reverse does not hold.
 */
package com.qualara.analyticframework.api.parameters.values.types;

import com.qualara.analyticframework.api.parameters.ParamType;

public class IntParamType implements ParamType {

	@Override
	public boolean match(ParamType other) {
		return other instanceof IntParamType;
	}
	
	@Override
	public String toString() {
		return "Int";
	}

}
