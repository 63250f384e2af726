/*
 * Drops the fractional part by truncating toward zero with {fn TRUNCATE(x,0)}, so 2.7 becomes 2
 * and -2.7 becomes -2.
 */
package com.qualara.ae.sql.function.sqlserver.math;

import com.qualara.ae.sql.function.math.SqlRealToInt;

public class SqlServerSqlRealToInt extends SqlRealToInt {
	
	private static final String SQL_REALTOINT = "{fn TRUNCATE(%s,0)}";

	@Override
	public String toSql() {		
		return String.format(SQL_REALTOINT, args.get(0).toSql());
	}

	
}
