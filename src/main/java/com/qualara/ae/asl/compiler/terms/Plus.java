/*
 * Binary addition term named "+", with left and right as its two arguments, printed in infix form.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.util.FunctionUtils;

public class Plus extends Func implements InfixOp{

	public Plus(Term left, Term right) {
		super(new Name("+"), FuncArg.fromArray(left, right));
	}

	@Override
	public String toString() {
		Term left = args.getArg();
		Term right = args.getRest().getArg();
		return FunctionUtils.toInfixString(this);
	}

}
