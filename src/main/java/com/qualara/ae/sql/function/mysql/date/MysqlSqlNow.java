/*
 * Renders now as the MySQL now() call, which takes no arguments, and reports its type as Real.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlNow extends SqlFunctionDef {

	private final  String SQL_NOW_0 ="now()";

	@Override
	public String toSql() {
		return  SQL_NOW_0;
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

	@Override
	public String getName() {
		return "now";
	}

}
