/*
 * Inequality term: the boolean operator "!=" on two terms.
 */
package com.qualara.ae.asl.compiler.terms;

/**
 * Inequality comparison.
 */
public class Neq extends BoolTerm {

	public Neq(Term left, Term right) {
		super("!=", left, right);
	}
}
