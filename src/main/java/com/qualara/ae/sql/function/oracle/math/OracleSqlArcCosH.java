/*
 * Renders acosh of the single argument as Oracle SQL, wrapping SQRT and LN in CASE guards so
 * inputs outside their domains give NULL instead of a database error.
 */
package com.qualara.ae.sql.function.oracle.math;

import com.qualara.ae.sql.function.math.SqlArcCosH;

public class OracleSqlArcCosH extends SqlArcCosH {
    private final String SQL_LN = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
    private final String SQL_SQRT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";

    // acosh(x) = ln(x + sqrt(x * x - 1))
    @Override
    public String toSql() {
        String sql1 = args.get(0).toSql();
        String sql2 = String.format("(%s) * (%s) - 1.0", sql1, sql1);
        String sql3 = String.format(SQL_SQRT, sql2, sql2);
        String sql4 = String.format("%s + %s", sql1, sql3);
        // The argument's SQL text appears ten times in the result, so x = 2 traces to LN(2 +
        // SQRT(3)).
        String sql5 = String.format(SQL_LN, sql4, sql4);
        return sql5;
    }
}
