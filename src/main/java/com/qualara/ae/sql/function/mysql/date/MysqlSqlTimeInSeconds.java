/*
 * Converts a time expression into a whole number of seconds in MySQL, repeating the argument's SQL
 * text for hour, minute and second, and reports an Int result.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlTimeInSeconds extends SqlFunctionDef{

	
	/**
	 * For 01:30:36 this gives 3600 + 1800 + 36 = 5436.
	 */
	private static String FORMATTER = "( hour(%s)*3600 +  minute(%s)*60 + second(%s) )";

	
	public MysqlSqlTimeInSeconds() {
	}

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;

		String value = args.get(0).toSql();

		return String.format(FORMATTER, value, value, value);
	}

	@Override
	public String getName() {
		return "timeInSeconds";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}
}
