/*
 * Rounds one argument to a BIGINT, half away from zero, by shifting it 0.5 outward and letting the
 * BIGINT cast drop the fraction. Out-of-range values give NULL.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRound;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlRound extends SqlRound {

    private final String SQL_ROUND = "(CASE WHEN CAST(%s as FLOAT)>9223372036854775807 or CAST(%s as FLOAT)<-9223372036854775808 THEN NULL WHEN CAST(%s as FLOAT) < 0 THEN CAST((CAST(%s as FLOAT)-0.5) AS BIGINT) ELSE CAST((CAST(%s as FLOAT)+0.5) AS BIGINT) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        String valArg = args.get(0).toSql();
        // The argument text fills all five placeholders. So 2.5 becomes 3.0 and then 3, -2.5
        // becomes -3.0 and then -3, and 2.4 becomes 2.9 and then 2.
        String sqlRound = String.format(SQL_ROUND, valArg, valArg, valArg, valArg, valArg);
        return sqlRound;
    }
}
