package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * DateInWeeks(Date or Timestamp column) - This function computes the number of
 * weeks since 1-Jan-1970. Return: A fractional value representing the number of
 * weeks between the current date and 1-Jan-1970.
 * 
 */
public class DB2SqlDateInWeeks extends SqlFunctionDef {
	/**
	 * The factor is 1 / 7, so 14 days after the epoch give 2.0 weeks.
	 */
	private static String FORMATTER = "((JULIAN_DAY(%s) - JULIAN_DAY(DATE('1970-01-01'))) * 0.142857142857142857)";

	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		// Reads only the first argument, with no count or type check.
		List<SqlArgumentDef> args = this.args;
		String arg0 = args.get(0).toSql();
		return String.format(FORMATTER, arg0);
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "dateInWeeks";
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
