/*
 * Ties a target specification to the style it is given. The target lives in a field with its id
 * copied to the "target" attribute, and the style is a child in the "style" role.
 */
package com.qualara.vis.specification.style;

import com.qualara.vis.specification.AbstractSpecification;
import com.qualara.vis.specification.Specification;

/**
 * Gives the selected cells' part (its target: the graph, a labeling) a style.
 */
public class SetStyleSpecification extends AbstractSpecification {

	private Specification target;

	public Specification getTarget() {
		return target;
	}

	/**
	 * The field and the attribute change together, and a null target writes a null id.
	 */
	public void setTarget(Specification target) {
		this.target = target;
		setAttribute("target", target == null ? null : target.getId());
	}

	/**
	 * Returns the first StyleSpecification child, whatever role it holds.
	 */
	public StyleSpecification getStyle() {
		return firstChildOfType(StyleSpecification.class);
	}

	public void setStyle(StyleSpecification style) {
		setRoleChild("style", style);
	}
}
