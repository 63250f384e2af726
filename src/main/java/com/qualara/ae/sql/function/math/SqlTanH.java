/*
 * Builds the hyperbolic tangent of one argument as the ratio of the sinh and cosh formulas, using
 * four EXP calls.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Hyperbolic tangent: (e^x - e^-x) / (e^x + e^-x).
 */
public class SqlTanH extends SqlFunctionDef {

    /**
     * The argument text appears four times; x = 0 gives (1 - 1) / (1 + 1) = 0, and the denominator
     * is a sum of two positive EXP values, so it is never zero.
     */
    private static final String SQL_PATTERN = "((EXP(%1$s) - EXP(-(%1$s))) / (EXP(%1$s) + EXP(-(%1$s))))";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        return String.format(SQL_PATTERN, args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "tanH";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
