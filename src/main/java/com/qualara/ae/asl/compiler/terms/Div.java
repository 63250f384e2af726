/*
 * Division term: the function named "/" on two arguments, printed infix by FunctionUtils.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.util.FunctionUtils;

/**
 * Division, printed in infix form.
 */
public class Div extends Func implements InfixOp {

	public Div(Term left, Term right) {
		super(new Name("/"), FuncArg.fromArray(left, right));
	}

	@Override
	public String toString() {
		return FunctionUtils.toInfixString(this);
	}
}
