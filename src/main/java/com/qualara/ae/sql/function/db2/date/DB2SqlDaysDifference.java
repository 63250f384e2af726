package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * 
 * DaysDifference(Date | Timestamp, {Date | Timestamp}) - This function that computes
 * the difference, in days, between two  columns. Return: An integer value
 * representing the number of days between the two columns.
 * 
 */
public class DB2SqlDaysDifference extends SqlFunctionDef {
	/**
	 * The first placeholder takes the end value; only whole Julian days count, so any time of day
	 * is ignored.
	 */
	private static String FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP = "(JULIAN_DAY(%s) - JULIAN_DAY(%s))";

	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String arg0 = args.get(0).toSql();
		String arg1 = args.get(1).toSql();
		// The arguments are swapped, so the result is the second minus the first and is positive
		// when the second is later.
		return String.format(FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP, arg1, arg0);
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "daysDifference";
	}

}
