/*
 * Renders the cosine of exactly one argument as COS(...); only the argument count is checked, and
 * the argument type is not validated.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Cosine of an angle in radians.
 */
public class SqlCos extends SqlFunctionDef {

    private static final String SQL_PATTERN = "COS(%1$s)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        return String.format(SQL_PATTERN, args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "cos";
    }

    /**
     * Always Real, whatever the argument type, so the cosine of an Int column is still reported as
     * Real.
     */
    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
