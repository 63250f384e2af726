package com.qualara.ae.sql.function.hive.math;

import com.qualara.ae.sql.function.math.SqlTanH;

/**
 * For function TANH(numeric_expr). The TANH function returns the hyperbolic tangent of a numeric value.
 * the returned result is in the range (-1,+1).
 */
public class HiveSqlTanH extends SqlTanH {

    private final String SQL_TANHPART1 = "(POW(%s, %s) - POW(%s,-(%s)))";

    private final String SQL_TANHPART2 = "(POW(%s, %s) + POW(%s,-(%s)))";

    @Override
    public String toSql() {
        String value = args.get(0).toSql();
        String resultPart1 = String.format(SQL_TANHPART1, Math.E, value, Math.E, value);
        String resultPart2 = String.format(SQL_TANHPART2, Math.E, value, Math.E, value);
        // The quotient is wrapped in parentheses, so any surrounding operators apply to all of it.
        return "(" + resultPart1 + "/" + resultPart2 + ")";
    }
}
