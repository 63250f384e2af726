/*
 * Greater-than term: the boolean operator ">" on two terms.
 */
package com.qualara.ae.asl.compiler.terms;

/**
 * Greater-than comparison.
 */
public class Gt extends BoolTerm {

	public Gt(Term left, Term right) {
		super(">", left, right);
	}
}
