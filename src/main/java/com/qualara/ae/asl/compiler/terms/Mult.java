/*
 * Binary multiplication term named "*", with left and right as its two arguments, printed in infix
 * form.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.util.FunctionUtils;

public class Mult extends Func implements InfixOp {

	public Mult(Term left, Term right) {
		super(new Name("*"), FuncArg.fromArray(left, right));
	}
	
	@Override
	public String toString() {
		return FunctionUtils.toInfixString(this);
	}
}
