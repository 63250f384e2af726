package com.qualara.vis.specification.data;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * A variable of a visualization, named by its id, that elements refer to.
 */
public abstract class VariableSpecification extends AbstractSpecification {

	/** The variable's label (attribute label); null when it has none. */
	public String getLabel() {
		return getAttribute("label");
	}

	/** The variable's short label (attribute shortLabel); null when it has none. */
	public String getShortLabel() {
		return getAttribute("shortLabel");
	}

	/** The variable this one is derived from (attribute dependsOn, its id); null when none. */
	public VariableSpecification getDependsOn() {
		// The variable is found by id from the root on every call.
		String id = getAttribute("dependsOn");
		if (id == null) {
			return null;
		}
		com.qualara.vis.specification.Specification found = getRoot().getSpecification(id);
		// A dangling id, or one naming something that is not a variable, gives null.
		return found instanceof VariableSpecification ? (VariableSpecification) found : null;
	}

	/** Whether the variable is treated as categorical (attribute categorical). */
	public Boolean getCategorical() {
		// Never null despite the Boolean type; unset gives FALSE.
		return Boolean.valueOf(Boolean.TRUE.equals(getBooleanAttribute("categorical")));
	}
}
