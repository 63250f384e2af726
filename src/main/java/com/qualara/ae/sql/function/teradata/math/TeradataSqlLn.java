/*
 * Emits Teradata LN on the single argument cast to FLOAT, guarded so that values at or below zero
 * give NULL.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlLn;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlLn extends SqlLn {

    private final String SQL_LN = "(CASE WHEN CAST(%s as FLOAT) <= 0 THEN NULL ELSE LN(CAST(%s as FLOAT)) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        String valArg = args.get(0).toSql();
        // The argument text fills both placeholders. Inputs of 0 or -3 yield NULL, while 1 yields
        // LN(1) = 0.
        String sqlln = String.format(SQL_LN, valArg, valArg);
        return sqlln;
    }
}
