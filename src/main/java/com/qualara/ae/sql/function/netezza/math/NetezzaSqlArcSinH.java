/*
 * Emits Netezza SQL for the inverse hyperbolic sine of the first argument. It puts x*x + 1 inside
 * a guarded square root, then adds x before a guarded natural log.
 */
package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.math.SqlArcSinH;

public class NetezzaSqlArcSinH extends SqlArcSinH {

    private final String SQL_ARCCOSH_LOG = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
    private final String SQL_ARCCOSH_SQRT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";
    // LN(x + SQRT(x * x + 1)), yielding NULL outside the domain
    @Override
    public String toSql() {
        String arg0 = args.get(0).toSql();
        String sqrtArg = String.format("(%s) * (%s) + 1.0", arg0, arg0);
        String sqrtResult = String.format(SQL_ARCCOSH_SQRT, sqrtArg, sqrtArg);
        String logArg = String.format("%s + %s", arg0, sqrtResult);
        // Because every template repeats its input, the argument's SQL appears ten times in the
        // final expression, so a long argument expression grows the output quickly.
        String logResult = String.format(SQL_ARCCOSH_LOG, logArg, logArg);
        return logResult;
    }
}
