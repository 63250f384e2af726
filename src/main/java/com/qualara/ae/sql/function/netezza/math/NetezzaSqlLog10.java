/*
 * Emits Netezza SQL that calls LOG on one argument, inside a CASE that returns NULL when the value
 * is zero or negative.
 */
package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.math.SqlLog10;

public class NetezzaSqlLog10 extends SqlLog10 {

	private final String SQL_LOG10 = "(CASE WHEN %s <= 0 THEN NULL ELSE LOG(%s) END)";
	
    @Override
    public String toSql() {
    	String value = args.get(0).toSql();     
        return String.format(SQL_LOG10, value, value);
    }
}
