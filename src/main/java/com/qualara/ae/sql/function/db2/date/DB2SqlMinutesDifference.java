package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * MinutesDifference(Time or Timestamp, {Time or Timestamp}, {Minutes}) - This
 * function computes the difference, in minutes, between two time or timestamp
 * columns. The form with the rollover argument can not be pushed back.
 * Return: A fractional value representing
 * the number of minutes between the two columns.
 * 
 * The second time is the end time.
 * 
 */
public class DB2SqlMinutesDifference extends SqlFunctionDef {
	/**
	 * The formula is hours * 60 + minutes + seconds / 60; for example 10:00:30 minus 09:59:00
	 * gives 60 - 59 + 0.5 = 1.5.
	 */
	private static String FORMATTER_NORMAL = "((HOUR(%s) -  HOUR(%s)) * 60 + "
			+ "(MINUTE(%s) -  MINUTE(%s)) "
			+ " + ((SECOND(%s) -  SECOND(%s)) * 0.016666666666666667))";

	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		// The rollover form with three arguments is refused.
		if (this.args.size() == 3 && this.args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
					"minutesDifference(Time1, Time2, Rollover)",
					"All Database"));
		}

		String arg0 = args.get(0).toSql();
		String arg1 = args.get(1).toSql();
		// The end value comes first in each pair; only the time of day is used, so a span across
		// midnight comes out negative.
		return String.format(FORMATTER_NORMAL, arg1, arg0, arg1, arg0, arg1,
				arg0);

	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "minutesDifference";
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
