package com.qualara.vis.specification.facet;

import com.qualara.vis.specification.AbstractSpecification;

/**
 * The cross of its operands: the rows nest first, then the columns.
 */
public class CrossSpecification extends AbstractSpecification {

	/**
	 * Operands are returned in child order: the first is the rows, then the columns.
	 */
	public AbstractSpecification[] getOperands() {
		return getChildren();
	}

	public void addOperand(AbstractSpecification operand) {
		addChild(operand);
	}
}
