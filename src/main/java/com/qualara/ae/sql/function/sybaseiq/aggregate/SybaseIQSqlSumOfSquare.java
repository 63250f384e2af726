/*
 * Renders a Sybase IQ sum of squares for one argument, checking the argument count and then
 * filling a SUM-of-POWER template with the argument's SQL.
 */
package com.qualara.ae.sql.function.sybaseiq.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlSumOfSquare;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom class for Sybase IQ version.
 *
 */
public class SybaseIQSqlSumOfSquare extends SqlSumOfSquare{
	/**
	 * Squares each row, then sums: values 2 and 3 give 4 + 9 = 13.
	 */
	private final String SQL_SUMOFSQUARE = "SUM(POWER(%s, 2))"; //$NON-NLS-1$
	
    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
         
        return String.format(SQL_SUMOFSQUARE, args.get(0).toSql());
    }
}
