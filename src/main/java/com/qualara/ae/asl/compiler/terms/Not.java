package com.qualara.ae.asl.compiler.terms;

/**
 * Logical negation of one term, printed as "!t".
 */
public class Not extends Func {

	public Not(Term t) {
		super(new Name("!"), FuncArg.fromArray(t));
	}

	@Override
	public String toString() {
		// Printed as "!" followed directly by the single argument, with no parentheses.
		return "!" + args.getArg();
	}
}
