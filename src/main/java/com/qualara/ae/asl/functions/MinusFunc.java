/*
 * Implements curried subtraction: apply captures the left operand and returns a function that
 * subtracts the right one from it. getType adds date, time and timestamp rules on top of
 * BinArithmeticFunc. Subtracting a number keeps the temporal type, and subtracting two values of
 * the same temporal kind gives a Real. At run time, only Number operands are subtracted, and any
 * other non-null pair throws CANNOT_SUBSTRACT.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The '-' function.
 * 
 * 
 */
public class MinusFunc extends BinArithmeticFunc {
	@Override
	public Object apply(final Object value) throws EvaluationException {
		final Object arg1 = value;
		return new FunctionDef() {
			@Override
			public FunctionType getType() {
				// The inner function is typed as this function's result type, which is what
				// remains of the curried type after the left operand.
				return (FunctionType) MinusFunc.this.getType().getReturnType();
			}

			@Override
			public Object apply(Object value) throws EvaluationException {
				Object lv = arg1;
				Object rv = value;
				// A null on either side yields null rather than an error.
				if (lv == null || rv == null) {
					return null;
				}
				// Integer and Long operands subtract as long values, so 5 - 7 gives the Long -2.
				if (((lv instanceof Long) || (lv instanceof Integer)) && ((rv instanceof Integer) || (rv instanceof Long))) {
					return ((Number) lv).longValue() - ((Number) rv).longValue();
				}
				// Any other pair of Numbers subtracts as doubles, so 5 - 0.5 gives 4.5.
				if (lv instanceof Number && rv instanceof Number) {
					return ((Number) lv).doubleValue() - ((Number) rv).doubleValue();
				}else {
					throw new EvaluationException(new LocMsg(AslCompilerMessages.CANNOT_SUBSTRACT, lv, rv));
				}
			}
		};
	}

	@Override
	public String getName() {
		return "-";
	}

	@Override
	public FunctionType getType() {
		if (argTypes.length == 2) {
			Type left = argTypes[0];
			Type right = argTypes[1];
			// Date minus Int or Real stays a Date, while Date minus Date gives a Real.
			if (left == DateType.get() && (right == IntType.get() || right == RealType.get() || right == DateType.get())) {
				if (right == IntType.get() || right == RealType.get()) {
					return new FunctionType(left, new FunctionType(right, DateType.get()));
				} else {
					return new FunctionType(left, new FunctionType(right, RealType.get()));
				}
			} else if (left == TimeType.get() && (right == IntType.get() || right == RealType.get() || right == TimeType.get())) {
				// Time follows the same pattern: minus a number it stays a Time, and minus another
				// Time it gives a Real.
				if (right == IntType.get() || right == RealType.get()) {
					return new FunctionType(left, new FunctionType(right, TimeType.get()));
				}else{
					return new FunctionType(left, new FunctionType(right, RealType.get()));
				}
			} else if (left == TimestampType.get() && (right == IntType.get() || right == RealType.get() || right == TimestampType.get())) {
				// Timestamp likewise: Timestamp minus Int gives a Timestamp, and Timestamp minus
				// Timestamp gives a Real.
				if (right == IntType.get() || right == RealType.get()) {
					return new FunctionType(left, new FunctionType(right, TimestampType.get()));
				}else{
					return new FunctionType(left, new FunctionType(right, RealType.get()));
				}
			}
		} else {
			// Without exactly two argument types, this returns the generic Number -> Number ->
			// Real signature directly.
			return new FunctionType(NumberType.get(), RETURN_TYPE);
		}
		// Every other pair goes to the base rules, so Int - Int is typed Int, Date - Time throws
		// TypeMismatch, and Int - Date gets the generic signature.
		return super.getType();
	}

	/**
	 * Build a concrete Minus function with specified argument types.
	 */
	@Override
	public MinusFunc buildWithArgTypes(Type... argTypes) {
		MinusFunc f = new MinusFunc();
		f.argTypes = argTypes;
		return f;
	}
}
