/*
 * Renders now as the fixed text CURRENT_TIMESTAMP without reading or checking any arguments, and
 * reports its type as Real.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlServerSqlNow extends SqlFunctionDef {
	
	private final String SQL_NOW = "CURRENT_TIMESTAMP";

	@Override
	public String toSql() {
		return SQL_NOW;
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}

	@Override
	public String getName() {
		return "now";
	}

}
