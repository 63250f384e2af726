/*
 * Emits Netezza SQL for hyperbolic sine as (e^x - e^-x)/2, formatting Math.E as the power base in
 * both terms.
 */
package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.math.SqlSinH;

public class NetezzaSqlSinH extends SqlSinH {

	private final String SQL_SINH = "((POW(%s, %s) - POW(%s,-(%s)))/2)";

	@Override
	public String toSql() {
		String value = args.get(0).toSql();
		String result = String.format(SQL_SINH, Math.E, value, Math.E, value);
		return result;
	}
}
