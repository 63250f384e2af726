/*
 * Renders daysDifference as a MySQL DATEDIFF of its first two arguments, reported as Int.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlDaysDifference  extends SqlFunctionDef {
	private static String FORMATTER = "DATEDIFF(%s,%s)";

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();

		// The arguments are swapped so the result is second minus first: a second date three days
		// after the first gives 3.
		return String.format(FORMATTER,  value1, value0);
	}

	@Override
	public String getName() {
		return "daysDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

}
