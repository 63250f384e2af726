package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * DateInMonths(Date or Timestamp column) - This function computes the number of
 * months since 1-Jan-1970 considering 30.4375 days per average month. Return: A
 * fractional value representing the number of months between the current date
 * and 1-Jan-1970.
 * 
 */
public class DB2SqlDateInMonths extends SqlFunctionDef {
	/**
	 * The factor is 1 / 30.4375, so 30.4375 days give 1.0 month.
	 */
	private static String FORMATTER = "((JULIAN_DAY(%s) - JULIAN_DAY(DATE('1970-01-01'))) * 0.032854209445585216)";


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
		return "dateInMonths";
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
