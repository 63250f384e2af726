/*
 * Builds the inverse hyperbolic sine of one argument from LN and SQRT in the rendered SQL.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Inverse hyperbolic sine: ln(x + sqrt(x * x + 1)).
 */
public class SqlArcSinH extends SqlFunctionDef {

    /**
     * No CASE guard is needed: x * x + 1 is at least 1, and x + SQRT(x * x + 1) stays positive for
     * every real x, so LN always gets a valid input; x = 0 gives LN(1) = 0. The parentheses around
     * each factor keep an argument like a - b whole.
     */
    private static final String SQL_PATTERN = "LN(%1$s + SQRT((%1$s) * (%1$s) + 1.0))";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        return String.format(SQL_PATTERN, args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "arcSinH";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
