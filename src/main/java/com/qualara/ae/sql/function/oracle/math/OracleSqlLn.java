/*
 * Renders the natural log of the single argument as Oracle SQL, returning NULL for zero or
 * negative input instead of calling LN.
 */
package com.qualara.ae.sql.function.oracle.math;

import com.qualara.ae.sql.function.math.SqlLn;

public class OracleSqlLn extends SqlLn {
    public String toSql() {
        String sqlFormat = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
        String innerValue = args.get(0).toSql();
        return String.format(sqlFormat, innerValue, innerValue);
    }
}
