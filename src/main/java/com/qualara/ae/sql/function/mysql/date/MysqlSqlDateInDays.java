/*
 * Renders dateInDays as the number of days from 1970-01-01 to the first argument, using MySQL
 * DATEDIFF, and declares the result Real.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlDateInDays extends SqlFunctionDef {

	/**
	 * Dates earlier than the fixed epoch date give negative day counts.
	 */
	private static String FORMATTER = "DATEDIFF(%s,'1970-01-01')";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		return String.format(FORMATTER, args.get(0).toSql());
	}

	@Override
	public String getName() {
		return "dateInDays";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
