/*
 * Emits Netezza SQL for hyperbolic cosine as (e^x + e^-x)/2, with Java's Math.E formatted as its
 * full decimal string for the POW base.
 */
package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.math.SqlCosH;

public class NetezzaSqlCosH extends SqlCosH {
    
	private final String SQL_SINH = "((POW(%s, %s) + POW(%s,-(%s)))/2)";
    @Override
    public String toSql() {
        String value = args.get(0).toSql();
        String result = String.format(SQL_SINH, Math.E, value, Math.E, value);
        return result;
    }
}
