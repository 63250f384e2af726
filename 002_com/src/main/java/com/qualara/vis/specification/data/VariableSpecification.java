package com.qualara.vis.specification.data;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A variable of a visualization, named by its id, that elements refer to.
 */
public abstract class VariableSpecification extends AbstractSpecification {

	/** Whether the variable is treated as categorical (attribute categorical). */
	public boolean getCategorical() {
		return Boolean.TRUE.equals(getBooleanAttribute("categorical"));
	}
}
