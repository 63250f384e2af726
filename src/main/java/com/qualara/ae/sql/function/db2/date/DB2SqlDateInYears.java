package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * DateInYears(Date or Timestamp column) - This function computes the number of
 * years since 1-Jan-1970 considering 365.25 days per year. Return: A fractional
 * value representing the number of years between the current date and
 * 1-Jan-1970.
 *
 */
public class DB2SqlDateInYears extends SqlFunctionDef {
	/**
	 * The factor is 1 / 365.25, so 365.25 days give 1.0 year.
	 */
	private static String FORMATTER = "((JULIAN_DAY(%s) - JULIAN_DAY(DATE('1970-01-01'))) * 0.002737850787132101)";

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
		return "dateInYears";
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
