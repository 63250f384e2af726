/*
 * Emits Sybase IQ NOW() without checking arguments, so any arguments given are ignored; the result
 * is typed as Timestamp.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Return current timestamp. 
 */
public class SybaseIQSqlNow extends SqlFunctionDef {
	
	@Override
	public String toSql() {
		return "NOW()";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Timestamp;
	}
	
	@Override
	public String getName() {
		return "now";
	}
}
