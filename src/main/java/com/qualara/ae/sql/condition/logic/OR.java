package com.qualara.ae.sql.condition.logic;

import com.qualara.ae.sql.condition.Condition;

/**
 * Either condition, joined by OR.
 */
public class OR extends LogicOperation {

	public OR(Condition left, Condition right) {
		// OR is the keyword written between left and right.
		super("OR", left, right);
	}
}
