/*
 * Less-than term: the boolean operator "<" on two terms.
 */
package com.qualara.ae.asl.compiler.terms;

/**
 * Less-than comparison.
 */
public class Lt extends BoolTerm {

	public Lt(Term left, Term right) {
		super("<", left, right);
	}
}
