/*
 * Emits Teradata COS on the single argument cast to FLOAT, and throws SqlFunctionException unless
 * exactly one argument is present.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlCos;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlCos extends SqlCos {

    private final String SQL_COS = "COS(CAST(%s as FLOAT)) ";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        // A column c becomes COS(CAST(c as FLOAT)), followed by a trailing space.
        String sqlArg = String.format(SQL_COS, args.get(0).toSql());
        return sqlArg;
    }

}
