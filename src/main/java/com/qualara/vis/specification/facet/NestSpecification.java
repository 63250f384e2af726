package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * Its operands nested, the outermost first: each child is a level of a table's rows or columns.
 */
public class NestSpecification extends AbstractSpecification {

	/**
	 * Child order is nesting order: the first operand is the outermost level.
	 */
	public AbstractSpecification[] getOperands() {
		return getChildren();
	}

	public void addOperand(AbstractSpecification operand) {
		addChild(operand);
	}
}
