/*
 * Renders atanh of the single argument as Oracle SQL, computing half the natural log of (1 + x) /
 * (1 - x).
 */
package com.qualara.ae.sql.function.oracle.math;

import com.qualara.ae.sql.function.math.SqlArcTanH;

public class OracleSqlArcTanH extends SqlArcTanH {
    /**
     * Math.E is concatenated as Java's decimal text to act as the log base; a quotient of zero or
     * less, such as x = -1 or x = 2, gives NULL.
     */
    private final String SQL_ARCTANH = "(CASE WHEN %s <= 0 THEN NULL ELSE LOG(" + Math.E + ", %s) END)";

    // atanh(x) = 0.5 * ln((1 + x) / (1 - x))
    @Override
    public String toSql() {
        String sql1 = args.get(0).toSql();
        String sql2 = String.format("((1.0 + %s) / (1.0 - (%s)))", sql1, sql1);
        String sql3 = String.format(SQL_ARCTANH, sql2, sql2);
        String sql4 = String.format("(0.5 * %s)", sql3);
        return sql4;
    }
}
