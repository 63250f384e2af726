package com.qualara.ae.sql.condition.logic;

import com.qualara.ae.sql.condition.Condition;

/**
 * Both conditions joined by AND.
 */
public class AND extends LogicOperation {

	public AND(Condition left, Condition right) {
		// AND is the keyword written between left and right.
		super("AND", left, right);
	}
}
