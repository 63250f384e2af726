/*
 * Implements "!=" by reusing the inherited equality check and inverting its answer.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.Type;

public class NeqFunc extends EqFunc {

	@Override
	public String getName() {
		return "!="; //$NON-NLS-1$
	}

	@Override
	protected Boolean applyEquality(Object arg1, Object arg2) {
		Boolean r = super.applyEquality(arg1, arg2);
		// A null (unknown) equality result stays null instead of being negated.
		return (r != null ? !r : null);
	}
	
	@Override
	public FunctionDef buildWithArgTypes(Type... argTypes) {
		NeqFunc f = new NeqFunc();
		f.argTypes = argTypes;
		return f;
	}

}
