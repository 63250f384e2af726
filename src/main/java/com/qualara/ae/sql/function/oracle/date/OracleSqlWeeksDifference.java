/*
 * Renders weeksDifference as a truncated whole-day count between two datetimes, multiplied into a
 * fractional week count that is reported as Real.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Oracle function that returns the number of weeks between two datetime values.
 */
public class OracleSqlWeeksDifference extends SqlFunctionDef {

	private static String FORMATTER = "( TRUNC (TO_DATE(TO_CHAR(%s,'YYYY-MM-DD'),'YYYY-MM-DD')-TO_DATE(TO_CHAR(%s,'YYYY-MM-DD'),'YYYY-MM-DD'))  * 0.142857142857142857)";

	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;
		String arg1 = args.get(0).toSql();
		String arg2 = args.get(1).toSql();

		// The result is second minus first. Each value is reduced to its date through TO_CHAR and
		// TO_DATE before the subtraction. For example, 10 days times 0.142857142857142857 gives
		// about 1.43, and 14 days gives about 2.
		return String.format(FORMATTER, arg2, arg1);
	}

	@Override
	public String getName() {
		return "weeksDifference";
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}
}
