/*
 * Expands hyperbolic sine into MySQL as (e^x - e^-x)/2, with Math.E printed as a decimal literal;
 * x = 0 gives 0.
 */
package com.qualara.ae.sql.function.mysql.math;

import com.qualara.ae.sql.function.math.SqlSinH;

/**
 * @see SqlSinH
 **/
public class MysqlSqlSinH extends SqlSinH {

	private final String SQL_SINH = "((POW(%s, %s) - POW(%s,-(%s)))/2)";
	

	public MysqlSqlSinH() {
	}

	@Override
	public String toSql() {
		String arg = args.get(0).toSql();

		String func = String.format(SQL_SINH, Math.E, arg, Math.E, arg);
		return func;
	}
}
