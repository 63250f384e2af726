/*
 * Renders the SQL OR of exactly two arguments; unlike the comparisons, it checks only the count,
 * not the argument types.
 */
package com.qualara.ae.sql.function.op.bool;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The logical OR of two conditions.
 */
public class SqlOr extends SqlBool {

    /**
     * Arguments rendering as p and q give ((p) OR (q)), keeping each side grouped.
     */
    private static final String SQL_PATTERN = "((%s) OR (%s))";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        return String.format(SQL_PATTERN, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public String getName() {
        return "or";
    }
}
