/*
 * Builds the inverse hyperbolic sine of one argument from guarded SQRT and LN templates, nesting
 * each formatted string inside the next.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcSinH;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlArcSinH extends SqlArcSinH {

    private final String SQL_ARCCOSH_SQRT = "(CASE WHEN CAST(%s as FLOAT) < 0 THEN NULL ELSE SQRT(CAST(%s as FLOAT)) END)";

    private final String SQL_ARCCOSH_LOG = "(CASE WHEN CAST(%s as FLOAT) <= 0 THEN NULL ELSE LN(CAST(%s as FLOAT)) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        // ln(x + sqrt(x * x + 1)), NULL where SQRT or LN is undefined
        String param = args.get(0).toSql();
        String arg1 = String.format("(%s) * (%s) + 1.0", param, param);

        // The argument text appears ten times in the result: twice in arg1, four times here, five
        // in arg4 and ten in the final string.
        String arg3 = String.format(SQL_ARCCOSH_SQRT, arg1, arg1);
        String arg4 = String.format("%s + %s", param, arg3);

        // For x = -2: 4 + 1.0 = 5, SQRT is about 2.236, -2 + 2.236 is about 0.236, and LN gives
        // about -1.444.
        String sqlArg = String.format(SQL_ARCCOSH_LOG, arg4,arg4);

        return sqlArg;
    }

}
