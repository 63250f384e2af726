/*
 * Emits Teradata LOG, the base-10 logarithm, on one argument cast to FLOAT, with values at or
 * below zero mapped to NULL.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlLog10;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlLog10 extends SqlLog10 {
    private final String SQL_LOG1 = "(CASE WHEN CAST(%s as FLOAT) <= 0 THEN NULL ELSE LOG(CAST(%s as FLOAT)) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        String valArg = args.get(0).toSql();
        // The argument text fills both placeholders. An input of 100 yields LOG(100) = 2, while 0
        // yields NULL.
        String sqlln = String.format(SQL_LOG1, valArg, valArg);
        return sqlln;
    }
}
