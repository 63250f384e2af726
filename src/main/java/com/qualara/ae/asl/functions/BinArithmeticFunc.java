/*
 * Holds the shared type rules for two-argument arithmetic operators: subclasses fill argTypes on a
 * fresh instance, and getType turns that pair into a curried FunctionType of left -> right ->
 * result. Nothing operands, Int/Real pairs and date/time pairs get specific handling. Any other
 * case, including an instance without exactly two argument types, gets the generic Number ->
 * Number -> Real signature.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.TypeMismatch;

/**
 * The base class for arithmetic functions.
 * 
 * 
 */
public abstract class BinArithmeticFunc extends FunctionDef implements Polymorphic {
	protected static final FunctionType RETURN_TYPE = new FunctionType(NumberType.get(), RealType.get());
	/**
	 * Empty by default, so an instance not built with argument types reports the generic
	 * signature.
	 */
	protected Type[] argTypes = new Type[0];

	@Override
	public FunctionType getType() {
		if (argTypes.length == 2) {
			Type left = argTypes[0];
			Type right = argTypes[1];
			// A Nothing operand on either side makes the result Nothing, and this is checked
			// before any numeric pairing.
			if (left == NothingType.get() || right == NothingType.get()) {
				return new FunctionType(left, new FunctionType(right, NothingType.get()));
			}
			// Int with Int stays Int, while a mix of Int and Real widens the result to Real.
			if (left instanceof IntType && right instanceof IntType) {
				return new FunctionType(IntType.get(), new FunctionType(IntType.get(), IntType.get()));
			} else if (left instanceof IntType && right instanceof RealType) {
				return new FunctionType(IntType.get(), new FunctionType(RealType.get(), RealType.get()));
			} else if (left instanceof RealType && right instanceof IntType) {
				return new FunctionType(RealType.get(), new FunctionType(IntType.get(), RealType.get()));
			} else if (isDateOrTimeType(left) && isDateOrTimeType(right)) {
				throw new TypeMismatch(AslCompilerMessages.TYPE__ARITHMETIC_ERROR, left.getName(), right.getName());
			}
		}
		return new FunctionType(NumberType.get(), RETURN_TYPE);
	}

	protected static boolean isDateOrTimeType(Type type) {
		return TimeType.get().equals(type) || DateType.get().equals(type) || TimestampType.get().equals(type);
	}
}
