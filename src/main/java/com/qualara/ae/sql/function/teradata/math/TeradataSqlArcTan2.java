/*
 * Emits Teradata ATAN2 for two numeric arguments, each cast to FLOAT. Both arguments must be Int,
 * Real or Num. They are checked in order, so a bad first argument is reported before the second is
 * looked at.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcTan2;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlArcTan2 extends SqlArcTan2 {

    private final String SQL_ARCTAN2 = "ATAN2(CAST(%s as FLOAT), CAST(%s as FLOAT))";

    @Override
    public String toSql() {
    	if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    	
        // Any SqlType other than Int, Real or Num throws, and the message carries the argument
        // position "1".
        SqlArgumentDef.SqlType sqlType = args.get(0).getSqlType();
        if (sqlType != SqlArgumentDef.SqlType.Int && sqlType != SqlArgumentDef.SqlType.Real && sqlType != SqlArgumentDef.SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real", sqlType, "1"));
        }
        
        sqlType = args.get(1).getSqlType();
        if (sqlType != SqlArgumentDef.SqlType.Int && sqlType != SqlArgumentDef.SqlType.Real && sqlType != SqlArgumentDef.SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real", sqlType, "2"));
        }

        // The two arguments are passed to ATAN2 in swapped order
        String sqlArg = String.format(SQL_ARCTAN2, args.get(1).toSql(), args.get(0).toSql());

        return sqlArg;
    }

}
