/*
 * Power term: the function named "^" on two arguments, printed infix by FunctionUtils.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.util.FunctionUtils;

/**
 * Power, printed in infix form.
 */
public class Pow extends Func implements InfixOp {

	public Pow(Term left, Term right) {
		super(new Name("^"), FuncArg.fromArray(left, right));
	}

	@Override
	public String toString() {
		return FunctionUtils.toInfixString(this);
	}
}
