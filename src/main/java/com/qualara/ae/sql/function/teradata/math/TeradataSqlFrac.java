/*
 * Emits SQL for the fractional part of one argument by subtracting the argument's BIGINT cast from
 * the argument itself.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlFrac;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlFrac extends SqlFrac {

    private final String SQL_FRAC = "(CASE WHEN %s > 9223372036854775807 OR %s < -9223372036854775808 THEN 0 ELSE (%s - CAST(%s AS BIGINT)) END)";

    @Override
    public String toSql() {
    	if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    	
    	String valArg = args.get(0).toSql();
    	
        // Values outside the BIGINT range yield 0 and skip the cast. For 3.75 the ELSE branch
        // gives 3.75 - 3 = 0.75 when the cast drops the fraction.
        String sqlFrac = String.format(SQL_FRAC, valArg, valArg, valArg, valArg);
        return sqlFrac;
    }

}
