package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * MonthsDifference(Date | Timestamp, {Date | Timestamp}) - This function that
 * computes the difference, in months, between two date or timestamp columns.
 * The function computes the difference representing number months assuming 30.4
 * days per month. Return: A fractional value representing the number of months
 * between the two date columns.
 * 
 */
public class DB2SqlMonthsDifference extends SqlFunctionDef {
	/**
	 * Uses the same 1 / 30.4375 factor as dateInMonths, so 60.875 days give 2.0 months.
	 */
	private static String FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP = "((JULIAN_DAY(%s) - " +
			"JULIAN_DAY(%s)) * 0.032854209445585216) ";

	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;		
		String arg0 = args.get(0).toSql();
		String arg1 = args.get(1).toSql();
		// The result is the second minus the first, so it is positive when the second is later.
		return String.format(FORMATTER_DATE_DATE_TIMESTAMP_TIMESTAMP, arg1, arg0);
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "monthsDifference";
	}

}
