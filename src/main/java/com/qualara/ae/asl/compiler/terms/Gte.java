/*
 * Greater-or-equal term: the boolean operator ">=" on two terms.
 */
package com.qualara.ae.asl.compiler.terms;

/**
 * Greater-or-equal comparison.
 */
public class Gte extends BoolTerm {

	public Gte(Term left, Term right) {
		super(">=", left, right);
	}
}
