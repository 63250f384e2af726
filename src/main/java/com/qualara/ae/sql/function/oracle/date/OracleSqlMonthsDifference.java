/*
 * Renders monthsDifference as a whole-day count between two datetimes, scaled to a fractional
 * month count that is reported as Real.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/**
 * Oracle function that calculates the difference in months between
 * two datetime values.
 */
public class OracleSqlMonthsDifference extends SqlFunctionDef {

	/** Sql-Format String. */
	private static String FORMATTER = "( TRUNC (TO_DATE(TO_CHAR(%s,'YYYY-MM-DD'),'YYYY-MM-DD')-TO_DATE(TO_CHAR(%s,'YYYY-MM-DD'),'YYYY-MM-DD')) * 0.032854209445585216)";

	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;
		String arg1 = args.get(0).toSql();
		String arg2 = args.get(1).toSql();

		// Each argument goes through TO_CHAR and back to TO_DATE at day precision, which drops the
		// time of day. The difference is second minus first, truncated, then multiplied. For
		// example, 61 days times 0.032854209445585216 is about 2.004.
		return String.format(FORMATTER, arg2, arg1);
	}

	@Override
	public String getName() {
		return "monthsDifference";
	}
	
	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}
}
