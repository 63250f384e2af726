package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * How a graph is split into cells (a table's rows, columns and layers): its child is the
 * expression (a cross of nests of variable references) the cells are made from.
 */
public class FacetingSpecification extends AbstractSpecification {

	/**
	 * The expression is read as the first child, whatever its role. Null when there are no
	 * children.
	 */
	public AbstractSpecification getExpressionChild() {
		AbstractSpecification[] children = getChildren();
		return children.length == 0 ? null : children[0];
	}

	public void setExpressionChild(AbstractSpecification expression) {
		setRoleChild("expression", expression);
	}
}
