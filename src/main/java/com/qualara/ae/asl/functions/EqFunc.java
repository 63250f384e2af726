/*
 * Implements curried equality over one type parameter T. apply fixes the left operand, and the
 * returned function compares it with the right one through applyEquality. buildWithArgTypes stores
 * the argument types on a fresh instance, but getType does not read them and reports T -> T ->
 * Boolean.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.util.ParamUtils;

/**
 * The '==' function.
 * 
 * 
 */
public class EqFunc extends FunctionDef implements Polymorphic {
	/**
	 * This one TypeParam is used by both the outer type and the inner function's type, so both
	 * operands are tied to the same T.
	 */
	TypeParam t = new TypeParam("T");
	protected Type[] argTypes;

	@Override
	public String getName() {
		return "==";
	}

	@Override
	public Object apply(final Object value) throws EvaluationException {
		final Object arg1 = value;
		return new FunctionDef() {
			@Override
			public FunctionType getType() {
				return new FunctionType(EqFunc.this.t, BooleanType.get());
			}

			@Override
			public Object apply(Object value) throws EvaluationException {
				return EqFunc.this.applyEquality(arg1, value);
			}
		};
	}

	protected Boolean applyEquality(Object arg1, Object arg2) {
		// A null operand gives false under null-as-false and null, meaning unknown, otherwise.
		if (ParamUtils.treatNullAsFalse()) {
			if (arg1 == null || arg2 == null) {
				return false;
			}
		} else {
			if (arg1 == null || arg2 == null) {
				return null;
			}
		}
		// Numbers compare by double value, so Integer 2, Long 2 and Double 2.0 are all equal.
		if (arg1 instanceof Number && arg2 instanceof Number) {
			return ((Number) arg1).doubleValue() == (((Number) arg2).doubleValue());
		}
		// All non-numeric pairs fall back to equals on the left operand.
		return arg1.equals(arg2);
	}

	@Override
	public FunctionType getType() {
		return new FunctionType(t, new FunctionType(t, BooleanType.get()));
	}

	@Override
	public FunctionDef buildWithArgTypes(Type... argTypes) {
		EqFunc f = new EqFunc();
		f.argTypes = argTypes;
		return f;
	}
}
