/*
 * Emits a guarded Teradata EXP for one argument. It returns 0 below -700 and NULL above 700, and
 * calls EXP only in between.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlExp;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlExp extends SqlExp {

    private final String SQL_SQLEXP = "(CASE WHEN %s < -700 THEN 0 WHEN %s > 700 THEN NULL ELSE EXP(CAST(%s as FLOAT)) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        String value = args.get(0).toSql();
        // The argument text fills all three placeholders. Only inputs from -700 to 700 reach EXP,
        // and e^700 is about 1e304, which is still within FLOAT range.
        String sqlArg = String.format(SQL_SQLEXP, value, value, value);
        return sqlArg;
    }

}
