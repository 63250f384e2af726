/*
 * Builds the inverse hyperbolic tangent of one numeric argument as half the guarded natural log of
 * (1 + x) / (1 - x). The argument must be Int, Real or Num.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcTanH;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlArcTanH extends SqlArcTanH {

    private final String SQL_ARCTANH_LOG = "(CASE WHEN %s <= -1 OR %s >= 1 OR CAST(%s as FLOAT) <= 0 THEN NULL ELSE LN(CAST(%s as FLOAT)) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlArgumentDef.SqlType sqlType = args.get(0).getSqlType();
        if (sqlType != SqlArgumentDef.SqlType.Int && sqlType != SqlArgumentDef.SqlType.Real && sqlType != SqlArgumentDef.SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real", sqlType, "1"));
        }

        // 0.5 * ln((1 + x) / (1 - x)), NULL outside (-1, 1)
        String numArg = args.get(0).toSql();
        String arg1 = String.format("((1.0 + (%s)) / (1.0 - (%s)))", numArg, numArg);
        // The first two placeholders take the raw argument for the range test, and the last two
        // take the quotient, so the argument text appears six times in all.
        String arg2 = String.format(SQL_ARCTANH_LOG, numArg, numArg, arg1, arg1);
        // For x = 0.5: 1.5 / 0.5 = 3, LN(3) is about 1.0986, and half of that is about 0.549.
        String sqlStm = String.format("(0.5 * %s)", arg2);
        
        return sqlStm;
    }

}
