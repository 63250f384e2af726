/*
 * Renders the natural logarithm of one argument, with the SQL itself returning NULL where LN is
 * undefined.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Natural logarithm; zero and negative values give NULL.
 */
public class SqlLn extends SqlFunctionDef {

    /**
     * Zero and negative values take the NULL branch and never reach LN; positive ones pass
     * through, so 1 gives LN(1) = 0 and -3 gives NULL.
     */
    private static final String SQL_PATTERN = "(CASE WHEN %1$s <= 0 THEN NULL ELSE LN(%1$s) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        return String.format(SQL_PATTERN, args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "ln";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
