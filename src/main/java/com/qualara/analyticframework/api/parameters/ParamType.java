/*
 * Type descriptor for a parameter value; declares match for comparing it against another type.
 */
package com.qualara.analyticframework.api.parameters;

import java.io.Serializable;

public interface ParamType extends Serializable {
	public boolean match(ParamType t);
}
