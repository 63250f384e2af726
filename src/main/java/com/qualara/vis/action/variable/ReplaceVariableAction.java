package com.qualara.vis.action.variable;

import com.qualara.vis.action.SpecificationAction;
import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.VisualizationSpecification;

/**
 * Makes a specification (an aesthetic, a labeling) use another variable, named by its id.
 */
public class ReplaceVariableAction implements SpecificationAction {

	private final AbstractSpecification target;
	private final String variable;

	public ReplaceVariableAction(AbstractSpecification target, String variable) {
		this.target = target;
		this.variable = variable;
	}

	/**
	 * Only the target's variable attribute changes; spec is not read, and the id is not checked
	 * against the defined variables.
	 */
	public void modify(VisualizationSpecification spec) {
		target.setAttribute("variable", variable);
	}
}
