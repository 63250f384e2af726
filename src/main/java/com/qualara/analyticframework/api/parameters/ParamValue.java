/*
 * Contract for a typed parameter value: its type, whether it holds a value, and the unwrapped Java
 * object.
 */
package com.qualara.analyticframework.api.parameters;

import java.io.Serializable;

public interface ParamValue extends Serializable {
	public ParamType getType();
	public boolean hasValue();
	public Object getRawValue();
}
