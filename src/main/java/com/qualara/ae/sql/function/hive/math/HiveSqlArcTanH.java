/*
 * Builds Hive SQL for the inverse hyperbolic tangent as 0.5 * LN((1 + x) / (1 - x)). Before
 * building anything, toSql requires exactly one argument whose type is Int, Real or Num. A null
 * argument list, a different count or another type throws SqlFunctionException.
 */
package com.qualara.ae.sql.function.hive.math;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcTanH;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlArcTanH extends SqlArcTanH {
    /**
     * The first two placeholders take x and give NULL outside the open interval from -1 to 1. The
     * last two take the quotient and give NULL when it is not positive.
     */
    final String SQL_ARCTANH_LOG = "(CASE WHEN %s <= -1 OR %s >= 1 OR %s <= 0 THEN NULL ELSE LN(%s) END)";

    @Override
    public String toSql(){
        if(args != null && args.size() == 1){
            SqlArgumentDef.SqlType type = args.get(0).getSqlType();
            // The argument's declared type is checked before its SQL is generated, so a bad type
            // fails with INVALID_ARG_TYPE naming position 1.
            if(type != SqlArgumentDef.SqlType.Int && type != SqlArgumentDef.SqlType.Real && type != SqlArgumentDef.SqlType.Num){
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real", type, "1"));
            }
            String arg0 = args.get(0).toSql();
            // The CASE turns a zero denominator (x = 1) into NULL, so the division yields NULL
            // instead of dividing by zero.
            String logArg = String.format("((1.0 + %s) / (CASE WHEN (1.0-(%s))=0.0 THEN NULL ELSE (1.0 - (%s)) END)  )", arg0, arg0, arg0);
            String logResult = String.format(SQL_ARCTANH_LOG, arg0, arg0, logArg, logArg);
            // For example, x = 0.5 gives a quotient of 1.5 / 0.5 = 3, LN(3) ≈ 1.0986, and half of
            // that ≈ 0.5493.
            String result = String.format("(0.5 * %s)",logResult);
            return result;
        }else{
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }
}
