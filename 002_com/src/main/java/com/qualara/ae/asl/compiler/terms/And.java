package com.qualara.ae.asl.compiler.terms;

/**
 * Logical and over two or more operands; "a and b and c" is one And with three operands.
 */
public class And extends BoolTerm {

	public And(Term left, Term right) {
		super("and", left, right);
	}

	/**
	 * Appends an operand and returns this term.
	 */
	public And add(Term t) {
		java.util.List<Term> terms = new java.util.ArrayList<Term>();
		for (FuncArg a = args; a != null && !a.isEmpty(); a = a.getRest()) {
			terms.add(a.getArg());
		}
		terms.add(t);
		args = FuncArg.fromCollection(terms);
		return this;
	}
}
