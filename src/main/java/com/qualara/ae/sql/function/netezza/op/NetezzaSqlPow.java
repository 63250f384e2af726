/*
 * Emits Netezza POW with the first argument as base and the second as exponent, each wrapped in
 * parentheses.
 */
package com.qualara.ae.sql.function.netezza.op;

import com.qualara.ae.sql.function.op.SqlPow;

public class NetezzaSqlPow extends SqlPow {

    private static final String SQL_PATTERN = "POW((%s),(%s))";
    
	@Override
	public String toSql() {
    	return String.format(SQL_PATTERN, args.get(0).toSql(), args.get(1).toSql());
	}
}
