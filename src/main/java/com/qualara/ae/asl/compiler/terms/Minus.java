/*
 * Subtraction term named "-" that prints in infix form. The varargs constructor takes any number
 * of operands and skips null ones.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.util.FunctionUtils;

public class Minus extends Func implements InfixOp {

	public Minus(Term left, Term right) {
		super(new Name("-"), FuncArg.fromArray(left, right));
	}
	
	public Minus(Term ...args) {
		super(new Name("-"), FuncArg.fromArray(args));
	}

	@Override
	public String toString() {
		return FunctionUtils.toInfixString(this);
	}
	
}
