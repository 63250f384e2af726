package com.qualara.ae.asl.compiler.terms;

/**
 * Logical or over two or more operands; "a or b or c" is one Or with three operands.
 */
public class Or extends BoolTerm {

	public Or(Term left, Term right) {
		super("or", left, right);
	}

	/**
	 * Appends an operand and returns this term.
	 */
	public Or add(Term t) {
		java.util.List<Term> terms = new java.util.ArrayList<Term>();
		for (FuncArg a = args; a != null && !a.isEmpty(); a = a.getRest()) {
			terms.add(a.getArg());
		}
		terms.add(t);
		args = FuncArg.fromCollection(terms);
		return this;
	}
}
