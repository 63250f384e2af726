/*
 * Wraps ABS in a CASE so that a NULL argument gives NULL, after checking that exactly one argument
 * was given.
 */
package com.qualara.ae.sql.function.teradata.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlAbs;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlAbs extends SqlAbs {

    private final String SQL_ABS = "CASE WHEN %s IS NULL THEN NULL ELSE ABS(%s) END";

    @Override
    public String toSql() {
    	if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    	
    	// The argument's SQL text is inserted twice, so -5 becomes CASE WHEN -5 IS NULL THEN NULL
    	// ELSE ABS(-5) END.
    	String numArg = args.get(0).toSql();
    	String sqlArg = String.format(SQL_ABS, numArg, numArg);
        return sqlArg;
    }

}
