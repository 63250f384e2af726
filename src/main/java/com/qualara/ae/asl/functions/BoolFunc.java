/*
 * Serves as the base for boolean operators that receive all operands as one list. getType declares
 * List(Boolean) -> Boolean, and apply casts the incoming value to VList and hands it to the
 * subclass's applyBool.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.ListType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.values.VList;

/**
 * The base class for boolean functions (list of boolean to boolean).
 * 
 * 
 */
public abstract class BoolFunc extends FunctionDef {
	protected abstract Boolean applyBool(VList args);

	@Override
	public FunctionType getType() {
		return new FunctionType(new ListType(BooleanType.get()), BooleanType.get());
	}

	@Override
	public Object apply(Object value) throws EvaluationException {
		// A null value casts fine and reaches applyBool as null, where AndFunc, for one, returns
		// null.
		VList list = (VList) value;
		return applyBool(list);
	}
}
