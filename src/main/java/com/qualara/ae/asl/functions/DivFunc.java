/*
 * Implements curried division: apply captures the dividend and returns a one-argument function
 * that takes the divisor and computes the quotient. Typing comes from BinArithmeticFunc.getType
 * once this class has rejected any date or time operand.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.exception.TypeMismatch;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The '/' function.
 * 
 * 
 */
public class DivFunc extends BinArithmeticFunc {
	@Override
	public Object apply(final Object value) throws EvaluationException {
		final Object arg1 = value;
		return new FunctionDef() {
			@Override
			public FunctionType getType() {
				// The inner function is typed as the rest of the curried type after the first
				// argument, that is right -> result.
				return (FunctionType) DivFunc.this.getType().getReturnType();
			}

			@Override
			public Object apply(Object value) throws EvaluationException {
				Object arg2 = value;
				// A null operand, or a divisor whose double value is zero, yields null instead of
				// an exception.
				if (arg1 == null || arg2 == null || ((Number) arg2).doubleValue() == 0) {
					return null;
				}
				// Two integral operands divide as doubles and are then rounded to the nearest
				// long, so 7 / 2 gives 4 and -7 / 2 gives -3.
				if (((arg1 instanceof Long) ||(arg1 instanceof Integer)) && ((arg2 instanceof Integer) || (arg2 instanceof Long))) {
					return Math.round(((Number) arg1).doubleValue() / ((Number) arg2).doubleValue());
				}
				if (arg1 instanceof Number && arg2 instanceof Number) {
					double result = ((Number) arg1).doubleValue() / ((Number) arg2).doubleValue();
					// An infinite or NaN quotient, for example one that overflows the double
					// range, is turned into null.
					if (Double.isInfinite(result) || Double.isNaN(result)) {
						return null;
					} else {
						return result;
					}
				} else {
					throw new EvaluationException(new LocMsg(AslCompilerMessages.CANNOT_DIV, arg1, arg2));
				}
			}
		};
	}

	/**
	 * Returns '/'.
	 */
	@Override
	public String getName() {
		return "/";
	}

	/**
	 * Build a concrete Div function with specified argument types.
	 */
	@Override
	public DivFunc buildWithArgTypes(Type... argTypes) {
		DivFunc f = new DivFunc();
		f.argTypes = argTypes;
		return f;
	}

	/**
	 * Returns the type of this function.
	 */
	@Override
	public FunctionType getType() {
		if (argTypes.length == 2) {
			Type left = argTypes[0];
			Type right = argTypes[1];
			// Stricter than the base class, which only rejects a pair of date/time types: here a
			// single date or time operand is enough to throw.
			if (isDateOrTimeType(left) || isDateOrTimeType(right)) {
				throw new TypeMismatch(AslCompilerMessages.TYPE__ARITHMETIC_ERROR, left.getName(), right.getName());
			}
		}
		return super.getType();
	}
}
