/*
 * Emits Teradata COSH on the single argument cast to FLOAT. It throws SqlFunctionException when
 * the argument list is null or does not hold exactly one entry.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlCosH;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlCosH extends SqlCosH {

    private final String SQL_COSH = "COSH(CAST(%s as FLOAT))";

    @Override
    public String toSql() {
    	if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    	
        // A column c becomes COSH(CAST(c as FLOAT)).
        String sqlArg = String.format(SQL_COSH, args.get(0).toSql());
        return sqlArg;
    }

}
