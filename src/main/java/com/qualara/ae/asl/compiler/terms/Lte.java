/*
 * Less-or-equal term: the boolean operator "<=" on two terms.
 */
package com.qualara.ae.asl.compiler.terms;

/**
 * Less-or-equal comparison.
 */
public class Lte extends BoolTerm {

	public Lte(Term left, Term right) {
		super("<=", left, right);
	}
}
