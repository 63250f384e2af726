/*
 * Renders one date argument as a MySQL expression that gives fractional weeks since 1970-01-01,
 * reported as a real value.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlDateInWeeks extends SqlFunctionDef {

	/**
	 * The factor is 1/7, so 14 days after 1970-01-01 gives 2.0 weeks.
	 */
	private static String FORMATTER = " (datediff(%s,'1970-01-01')* 0.142857142857142857) ";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		// Dates before 1970-01-01 give negative weeks, because DATEDIFF subtracts the second
		// operand from the first; 7 days earlier yields -1.0.
		return String.format(FORMATTER, args.get(0).toSql());
	}


	@Override
	public String getName() {
		return "dateInWeeks";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
