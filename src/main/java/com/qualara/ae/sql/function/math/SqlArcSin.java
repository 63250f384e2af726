/*
 * Renders the arc sine of one argument, returning NULL in SQL rather than calling ASIN when the
 * value lies outside the closed range from -1 to 1.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Arc sine in radians; NULL outside [-1, 1].
 */
public class SqlArcSin extends SqlFunctionDef {

    /**
     * The argument text is inserted at each %1$s, three times; for example 1 gives ASIN(1), while
     * 1.01 yields NULL.
     */
    private static final String SQL_PATTERN = "(CASE WHEN %1$s < -1 OR %1$s > 1 THEN NULL ELSE ASIN(%1$s) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        return String.format(SQL_PATTERN, args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "arcSin";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
