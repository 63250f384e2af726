/*
 * Converts a time expression into fractional hours in MySQL by summing its hour, minute and second
 * parts, with the argument's SQL text repeated three times.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlTimeInHours extends SqlFunctionDef{

	
	/**
	 * The factors are 1/60 and 1/3600, so 01:30:36 gives 1 + 0.5 + 0.01 = 1.51.
	 */
	private static String FORMATTER = "( hour(%s)+ minute(%s)* 0.016666666666666667 + second(%s) * 0.000277777777777778 )";

	
	public MysqlSqlTimeInHours() {
	}

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;

		String value = args.get(0).toSql();

		return String.format(FORMATTER, value, value, value);
	}

	@Override
	public String getName() {
		return "timeInHours";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
}
