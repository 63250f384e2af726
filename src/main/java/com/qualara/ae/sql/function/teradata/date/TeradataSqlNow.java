package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * The date function to return current time by invoking the CURRENT_TIMESTAMP
 */
public class TeradataSqlNow extends SqlFunctionDef {

	/**
	 * Evaluated by the database, so the value is the server's time when the query runs.
	 */
	private final String SQL_NOW = "current_timestamp";

	@Override
	public String toSql() {
		// Takes no arguments, and args is never read.
		return SQL_NOW;
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Timestamp;
	}

	@Override
	public String getName() {
		return "now";
	}
}
