/*
 * Yields the fractional part in MySQL by subtracting the value truncated toward zero, so -2.75
 * gives -0.75.
 */
package com.qualara.ae.sql.function.mysql.math;

import com.qualara.ae.sql.function.math.SqlFrac;

/**
 * @see SqlFrac
 **/
public class MysqlSqlFrac extends SqlFrac {

	private static String SQL_FRAC = "(%s - truncate(%s,0))";

	public MysqlSqlFrac() {
	}

	@Override
	public String toSql() {
		String arg = args.get(0).toSql();
		return String.format(SQL_FRAC, arg, arg);

	}

}
