/*
 * Builds Hive SQL for the inverse hyperbolic cosine as LN(x + SQRT(x*x - 1)), working from the
 * inside out. Each step is wrapped in a CASE that returns NULL outside that step's domain: SQRT
 * for a negative radicand and LN for a non-positive argument.
 */
package com.qualara.ae.sql.function.hive.math;

import com.qualara.ae.sql.function.math.SqlArcCosH;

public class HiveSqlArcCosH extends SqlArcCosH {

    private final String SQL_ARCCOSH_LOG = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
    private final String SQL_ARCCOSH_SQRT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";

    @Override
    public String toSql() {
        String arg0 = args.get(0).toSql();
        // For example, x = 1 gives a radicand of 0, SQRT of 0, and LN(1) = 0. Any x between -1 and
        // 1 makes the radicand negative, so the result is NULL.
        String sqrtArg = String.format("(%s) * (%s) - 1.0", arg0, arg0);
        String sqrtResult = String.format(SQL_ARCCOSH_SQRT, sqrtArg, sqrtArg);
        String logArg = String.format("%s + %s", arg0, sqrtResult);
        String logResult = String.format(SQL_ARCCOSH_LOG, logArg, logArg);
        return logResult;
    }
}
