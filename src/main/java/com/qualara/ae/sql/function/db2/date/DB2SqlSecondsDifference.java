package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * SecondsDifference(Time or Timestamp, {Time or Timestamp}, {Seconds}) - This
 * function computes the difference, in seconds, between two time or timestamp
 * columns. The form with the rollover argument can not be pushed back.
 * Return: A fractional value representing
 * the number of seconds between the two columns.
 * 
 * The second time is the end time.
 * 
 */
public class DB2SqlSecondsDifference extends SqlFunctionDef {
	/**
	 * The formula is hours * 3600 + minutes * 60 + seconds; the sum is whole and FLOAT makes it
	 * Real, so 00:01:30 minus 00:00:00 gives 90.0.
	 */
	private static String FORMATTER_NORMAL = "FLOAT(((HOUR(%s) -  HOUR(%s)) * 3600" +
			" + (MINUTE(%s) -  MINUTE(%s)) * 60 " +
			"+ (SECOND(%s) -  SECOND(%s))))";

	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		// The rollover form with three arguments is refused.
		if (this.args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
					"secondsDifference(Time1, Time2, Rollover)",
					"All Database"));
		}
		String arg0 = args.get(0).toSql();
		String arg1 = args.get(1).toSql();
		// The end value comes first in each pair; dates are ignored, so a span across midnight
		// comes out negative.
		return String.format(FORMATTER_NORMAL, arg1, arg0, arg1, arg0, arg1, 
				arg0);
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "secondsDifference";
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
