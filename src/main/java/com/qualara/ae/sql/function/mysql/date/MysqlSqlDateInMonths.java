/*
 * Renders one date argument as a MySQL expression that gives fractional months since 1970-01-01,
 * by scaling the DATEDIFF day count.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlDateInMonths extends SqlFunctionDef {
	/**
	 * Days since 1970-01-01 divided by 30.4375, e.g. 61 days gives about 2.004 months.
	 */
	private static String FORMATTER = "  (datediff(%s,'1970-01-01')*0.032854209445585216) "; // 1/30.4375

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		// Only the first argument is used; with no arguments, get(0) throws
		// IndexOutOfBoundsException.
		return String.format(FORMATTER, args.get(0).toSql());
	}

	@Override
	public String getName() {
		return "dateInMonths";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
