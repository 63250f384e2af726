package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Oracle representation of the now function. will translate to the
 * CURRENT_DATE literal.
 */
public class OracleSqlNow extends SqlFunctionDef {

	/** Sql String. */
	private final String SQL_NOW_0 = "CURRENT_DATE";

	@Override
	public String toSql() {
		// Oracle CURRENT_DATE is the session's date and time, including its time of day.
		return SQL_NOW_0;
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
