/*
 * Renders milliseconds as the millisecond part of its first argument, reported as Int.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlMilliSeconds extends SqlFunctionDef {

	/**
	 * MICROSECOND gives 0 to 999999; dividing by 1000 and flooring turns 123456 into 123.
	 */
	private static String FORMATTER = "floor( microsecond(%s)/1000 )";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		return String.format(FORMATTER, value0);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "milliseconds";
	}

}
