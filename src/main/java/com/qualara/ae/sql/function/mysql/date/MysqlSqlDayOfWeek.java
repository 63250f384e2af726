/*
 * Renders dayOfWeek as MySQL DAYOFWEEK of its first argument, reported as Int.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlDayOfWeek extends SqlFunctionDef {

	/**
	 * MySQL DAYOFWEEK numbers days from 1 for Sunday to 7 for Saturday.
	 */
	private static String FORMATTER = "DAYOFWEEK(%s)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		return String.format(FORMATTER,  value0);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "dayOfWeek";
	}

}
