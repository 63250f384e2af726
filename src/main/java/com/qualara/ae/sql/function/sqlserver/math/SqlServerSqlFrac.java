/*
 * Builds the fractional part as x minus x truncated to zero places, so 3.75 gives 0.75 and -2.5
 * gives -0.5.
 */
package com.qualara.ae.sql.function.sqlserver.math;

import com.qualara.ae.sql.function.math.SqlFrac;

public class SqlServerSqlFrac extends SqlFrac {

	@Override
	public String toSql() {
		// fractional part: x - TRUNCATE(x, 0)
		final String SQL_FRAC = "(%s - {fn TRUNCATE(%s,0)})";
		String arg = args.get(0).toSql();
		
		String sql = String.format(SQL_FRAC, arg, arg);
		return sql;
	}
}
