package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

/**
 * 
 * HoursDifference(Time or Timestamp, {Time or Timestamp}, {Hours}) - This
 * function computes the difference, in hours, between two time or timestamp
 * columns. The form with the rollover argument can not be pushed back.
 * Return: A fractional value representing the number of hours
 * between the two columns.
 * 
 * The second time is the end time, so for the normal case the second time is
 * greater than the first time.
 * 
 */
public class DB2SqlHousDifference extends SqlFunctionDef {
	/**
	 * The formula is hours + minutes / 60 + seconds / 3600; for example 10:30:00 minus 09:00:00
	 * gives 1 + 30 * 0.01667 = 1.5.
	 */
	private static String FORMATTER_NORMAL = "((HOUR(%s) - HOUR(%s))+ ((MINUTE(%s) - MINUTE(%s)) * 0.016666666666666667)" +
			"+ ((SECOND(%s) - SECOND(%s)) * 0.000277777777777778))";
	
	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		
		// The rollover form with three arguments cannot be pushed back to any database.
		if (this.args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
					"hoursDifference(Time1, Time2, Rollover)",
					"All Database"));
		}
		String arg0 = args.get(0).toSql();
		String arg1 = args.get(1).toSql();
		// Each pair puts the end value first, so a later second time gives a positive result;
		// dates are ignored, so spans across midnight come out negative.
		return String.format(FORMATTER_NORMAL, arg1, arg0, 
				arg1, arg0, arg1, arg0);
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "hoursDifference";
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
