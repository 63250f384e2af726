/*
 * Extracts the integer year from the first argument with MySQL year(); any other arguments are
 * ignored, and the template carries a leading space.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlYear extends SqlFunctionDef {

	private static String FORMATTER = " year(%s)";


	public MysqlSqlYear() {
	}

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
		return "year";
	}

}
