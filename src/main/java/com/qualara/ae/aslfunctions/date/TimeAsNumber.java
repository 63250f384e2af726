/*
 * Turns a number into a time of day. apply converts the number with DateTimeHelper into the
 * milliseconds that getTime expects, takes the time part and converts it back. canHandle accepts
 * only a single argument whose type is a subtype of real.
 */
package com.qualara.ae.aslfunctions.date;

import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.helpers.DateTimeHelper;

/**
 * ASL function timeFromNumber(n): the time of day of n seconds since 1970-01-01.
 */
public class TimeAsNumber extends FunctionDef {

	@Override
	public String getName() {
		return "timeFromNumber";
	}

	@Override
	public FunctionType getType() {
		return new FunctionType(RealType.get(), TimeType.get());
	}

	@Override
	public boolean canHandle(Type[] argList) {
		// A null list, any other argument count or a non-real type refuses the match.
		return argList != null && argList.length == 1 && argList[0].isSubTypeOf(RealType.get());
	}

	@Override
	public Object apply(Object value) throws EvaluationException {
		// A null or non-numeric value gives null instead of an exception.
		if (!(value instanceof Number)) {
			return null;
		}
		return getTime(DateTimeHelper.convertFromCFTimeTimestamp(((Number) value).doubleValue()));
	}

	/**
	 * The time of day, in seconds, of a moment given in milliseconds since 1970-01-01.
	 */
	protected Double getTime(double milliseconds) {
		double t = DateTimeHelper.getInstance().getTime(milliseconds);
		// A negative time of day is moved forward by one day of milliseconds, so -3,600,000
		// becomes 82,800,000.
		if (t < 0) {
			t += 86400000.0;
		}
		return DateTimeHelper.convertToCFTimeTimestamp(t);
	}
}
