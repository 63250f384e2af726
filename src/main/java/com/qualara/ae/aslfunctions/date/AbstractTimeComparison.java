package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.utilities.functional.Function1;

/**
 * Base of the functions that measure from a first time to a second one: f(t1)(t2), or
 * f(t1)(t2)(rollover) when the compiler sees three arguments. Two timestamps are measured in
 * full; otherwise only the times of day count, and with rollover a second time earlier than the
 * first falls on the next day.
 */
public abstract class AbstractTimeComparison extends FunctionDef implements Polymorphic {

	/**
	 * Its length decides the form: three types add the rollover argument.
	 */
	protected Type[] argTypes = new Type[0];

	/**
	 * The measure from arg1 to arg2, both in seconds.
	 */
	protected abstract Object applyComparison(double arg1, double arg2, boolean rollover);

	protected abstract Type getReturnType();

	private Type getArgType(int i) {
		return AslValues.pick(AslValues.argType(argTypes, i), TimeType.get(), TimestampType.get());
	}

	@Override
	public FunctionType getType() {
		// With three argument types the result takes one more Boolean, the rollover flag.
		Type ret = argTypes.length == 3 ? new FunctionType(BooleanType.get(), getReturnType()) : getReturnType();
		return new FunctionType(getArgType(0), new FunctionType(getArgType(1), ret));
	}

	@Override
	public Object apply(Object value) throws EvaluationException {
		return AslValues.curry(getType(), new Function1<Object[], Object>() {
			public Object apply(Object[] a) {
				if (AslValues.anyNull(a)) {
					return null;
				}
				double t1 = AslValues.toDouble(a[0]);
				double t2 = AslValues.toDouble(a[1]);
				// a has a third element only in the three-argument form. anyNull above ensures it
				// is not null before unboxing.
				boolean rollover = a.length > 2 && (Boolean) a[2];
				// Only when both are timestamps is the full span measured, and rollover is then
				// ignored.
				if (TimestampType.get().equals(getArgType(0)) && TimestampType.get().equals(getArgType(1))) {
					return applyComparison(t1, t2, false);
				}
				// Any other mix compares only times of day, so a timestamp's date is dropped.
				return applyComparison(AslValues.timeOfDay(t1), AslValues.timeOfDay(t2), rollover);
			}
		}).apply(value);
	}
}
