package com.qualara.vis.specification.aesthetic;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.Specification;
import com.qualara.vis.specification.data.VariableSpecification;

/**
 * A property of an element's items (colour, label ...) that a variable drives.
 */
public abstract class AestheticSpecification extends AbstractSpecification {

	/** The variable that drives it (attribute variable, its id); null when none of the visualization has it. */
	public VariableSpecification getVariable() {
		String id = getAttribute("variable");
		if (id == null) {
			return null;
		}
		// An id that names nothing, or names something that is not a variable, gives null rather
		// than an error.
		Specification found = getRoot().getSpecification(id);
		return found instanceof VariableSpecification ? (VariableSpecification) found : null;
	}
}
