/*
 * Renders asinh of the single argument as Oracle SQL, reusing the guarded SQRT and LN templates of
 * the acosh form.
 */
package com.qualara.ae.sql.function.oracle.math;

import com.qualara.ae.sql.function.math.SqlArcSinH;

public class OracleSqlArcSinH extends SqlArcSinH {
    private final String SQL_LN = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
    private final String SQL_SQRT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";

    // asinh(x) = ln(x + sqrt(x * x + 1))
    @Override
    public String toSql() {
        String sql1 = args.get(0).toSql();
        String sql2 = String.format("(%s) * (%s) + 1.0", sql1, sql1);
        // The radicand x*x + 1 is at least 1 for any non-null x, so x = 0 traces to LN(0 +
        // SQRT(1)) = 0.
        String sql3 = String.format(SQL_SQRT, sql2, sql2);
        String sql4 = String.format("%s + %s", sql1, sql3);
        String sql5 = String.format(SQL_LN, sql4, sql4);
        return sql5;
    }
}
