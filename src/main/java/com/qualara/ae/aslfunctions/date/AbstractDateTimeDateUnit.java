package com.qualara.ae.aslfunctions.date;

import com.ibm.icu.util.Calendar;
import com.ibm.icu.util.TimeZone;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.Polymorphic;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslfunctions.AslValues;
import com.qualara.ae.helpers.DateTimeHelper;

/**
 * Base of the functions that give one calendar part (year, month, week ...) of a date or a
 * timestamp as an Int. The argument is a Date (days since 1970-01-01) unless the compiler built
 * the function for a Timestamp (seconds since 1970-01-01). Weeks follow ISO 8601: they start on
 * Monday and week 1 holds the year's first Thursday.
 */
public abstract class AbstractDateTimeDateUnit extends FunctionDef implements Polymorphic {

	/**
	 * Empty until a subclass's buildWithArgTypes sets the types the compiler found for the call.
	 */
	protected Type[] argTypes = new Type[0];

	/**
	 * The part of the date that the calendar stands at.
	 */
	abstract int getDatePart(Calendar calendar);

	protected Type getArgType() {
		return AslValues.pick(AslValues.argType(argTypes, 0), DateType.get(), TimestampType.get());
	}

	@Override
	public FunctionType getType() {
		return new FunctionType(getArgType(), IntType.get());
	}

	@Override
	public Object apply(Object value) throws EvaluationException {
		if (value == null) {
			return null;
		}
		// A timestamp argument is read in seconds and anything else in days. The part is returned
		// as a long.
		return (long) getDatePart(calendar(((Number) value).doubleValue(), TimestampType.get().equals(getArgType())));
	}

	/**
	 * A UTC calendar with ISO weeks set to a date (in days) or a timestamp (in seconds).
	 */
	static Calendar calendar(double value, boolean timestamp) {
		double ms = timestamp ? DateTimeHelper.convertFromCFTimeTimestamp(value) : DateTimeHelper.convertFromCFDate(value);
		Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Weeks start on Monday, and week 1 needs at least four days, so it is the week that holds
		// January 4, as in ISO 8601.
		c.setFirstDayOfWeek(Calendar.MONDAY);
		c.setMinimalDaysInFirstWeek(4);
		// Floor before the cast, so a negative fractional millisecond goes to the earlier one:
		// -0.5 gives -1, not 0.
		c.setTimeInMillis((long) Math.floor(ms));
		return c;
	}
}
