/*
 * Emits Netezza SQL for the inverse hyperbolic cosine of the first argument by nesting a square
 * root that is NULL-guarded inside a natural log that is also NULL-guarded.
 */
package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.math.SqlArcCosH;

public class NetezzaSqlArcCosH extends SqlArcCosH {

    private final String SQL_ARCCOSH_LOG = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
    private final String SQL_ARCCOSH_SQRT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";
    // LN(x + SQRT(x * x - 1)), yielding NULL outside the domain
    @Override
    public String toSql() {
        String arg0 = args.get(0).toSql();
        String sqrtArg = String.format("(%s) * (%s) - 1.0", arg0, arg0);
        String sqrtResult = String.format(SQL_ARCCOSH_SQRT, sqrtArg, sqrtArg);
        String logArg = String.format("%s + %s", arg0, sqrtResult);
        // Each template repeats its input, so the argument's SQL ends up inlined ten times in the
        // returned string: five times inside logArg, and logArg appears twice.
        String logResult = String.format(SQL_ARCCOSH_LOG, logArg, logArg);
        return logResult;
    }
}
