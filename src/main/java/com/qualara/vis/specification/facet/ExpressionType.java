package com.qualara.vis.specification.facet;

/**
 * How the variables of a level (the layers of a table) combine: crossed or nested.
 */
public enum ExpressionType {
	/**
	 * LayerSpecification stores these in lower case, as "cross" or "nest".
	 */
	CROSS, NEST
}
