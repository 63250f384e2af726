/*
 * Pairs a condition with the expression chosen when it holds, stored as a two-element array that
 * is read back by index.
 */
package com.qualara.ae.asl.compiler.terms;

public class Case extends Term {
	
	private Term [] members;
	
	public Case(Term cond, Term expression) {
		members = new Term[]{cond, expression};
		
	}

	@Override
	public String getName() {
		return "case";
	}
	
	public Term getCondition(){
		return members != null ? members[0] : null;
	}

	public Term getExpression(){
		return members != null ? members[1] : null;
	}
}
