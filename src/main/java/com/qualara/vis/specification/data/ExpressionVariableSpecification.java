package com.qualara.vis.specification.data;

/**
 * A variable computed from other variables by an expression (attribute expression, naming them
 * by id).
 */
public class ExpressionVariableSpecification extends VariableSpecification {

	public String getExpression() {
		// Raw text; the variable ids in it are not resolved here.
		return getAttribute("expression");
	}
}
