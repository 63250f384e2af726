/*
 * Emits Netezza SQL for the natural log of one argument, returning NULL for zero or negative input
 * instead of calling LN.
 */
package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.math.SqlLn;

public class NetezzaSqlLn extends SqlLn {
	
	final String SQL_LN = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
	
    @Override
    public String toSql() {
    	
    	String value = args.get(0).toSql();
                  
        return String.format(SQL_LN , value , value);
    }
}
