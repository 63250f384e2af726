/*
 * Emits a random number between 0 and the single argument. It scales a Teradata RANDOM integer in
 * 0..2147483647 to the 0..1 range and multiplies by the argument.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlRandom;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlRandom extends SqlRandom {

    @Override
    public String toSql() {
    	if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    	
        SqlArgumentDef.SqlType sqlType = args.get(0).getSqlType();
        String randomVal = "(CAST(RANDOM(0,2147483647) AS FLOAT) / 2147483647) * %s";
        // An Int argument has the scaled value cast to BIGINT, and any other type keeps the FLOAT
        // result. For an argument of 10 and a draw scaled to 0.5, the result is 5.
        if (sqlType == SqlArgumentDef.SqlType.Int)
        	randomVal = "CAST((CAST(RANDOM(0,2147483647) AS FLOAT) / 2147483647) * %s AS BIGINT)";
        
        String sqlRandom = String.format(randomVal, args.get(0).toSql());
        return sqlRandom;
    }

}
