/*
 * Produces an AVG aggregate over a single argument expression, rejecting any other argument count
 * with an invalid-argument-number error and declaring a Real result.
 */
package com.qualara.ae.sql.function.aggregate;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlMean extends SqlFunctionDef {

    /**
     * SQL AVG skips nulls, so values 2, 4, NULL give (2 + 4) / 2 = 3.
     */
    private static String MEAN = "AVG(%s)"; //$NON-NLS-1$

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        String sql = String.format(MEAN, args.get(0).toSql());
        return sql;
    }

    @Override
    public SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Real;
    }

    @Override
    public String getName() {
        return "mean";
    }

}
