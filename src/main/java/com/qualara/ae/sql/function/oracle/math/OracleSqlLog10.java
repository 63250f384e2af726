/*
 * Renders the base-10 log of the single argument as Oracle SQL through LOG(10, x), yielding NULL
 * when x is zero or negative.
 */
package com.qualara.ae.sql.function.oracle.math;

import com.qualara.ae.sql.function.math.SqlLog10;

public class OracleSqlLog10 extends SqlLog10 {
    @Override
    public String toSql() {
        String sqlFormat = "(CASE WHEN %s <= 0 THEN NULL ELSE LOG(10, %s) END)";
        String innerValue = args.get(0).toSql();
        return String.format(sqlFormat, innerValue, innerValue);
    }
}
