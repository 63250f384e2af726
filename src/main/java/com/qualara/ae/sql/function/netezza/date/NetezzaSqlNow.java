/*
 * Renders the now function as the fixed Netezza expression NOW() and ignores any arguments. The
 * result type is reported as Real.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlFunctionDef;

public class NetezzaSqlNow extends SqlFunctionDef {

	private final String SQL_NOW = "NOW()";

	@Override
	public String toSql() {
		return SQL_NOW;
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
