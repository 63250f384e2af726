/*
 * Equality term: the boolean operator "==" on two terms.
 */
package com.qualara.ae.asl.compiler.terms;

/**
 * Equality comparison.
 */
public class Eq extends BoolTerm {

	public Eq(Term left, Term right) {
		super("==", left, right);
	}
}
