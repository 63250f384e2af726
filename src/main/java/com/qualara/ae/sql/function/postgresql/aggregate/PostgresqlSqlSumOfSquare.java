/*
 * Renders the sum of squares of one argument, squaring each value as double precision before
 * summing.
 */
package com.qualara.ae.sql.function.postgresql.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlSumOfSquare;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlSumOfSquare extends SqlSumOfSquare {

	/**
	 * The parentheses keep an expression argument whole under the cast; the values 3 and 4 give 9
	 * + 16 = 25.
	 */
	private final String SQL_SUMOFSQUARE = "SUM(POWER((%s)::DOUBLE PRECISION, 2::DOUBLE PRECISION))";
	
	@Override
	public String toSql() {
        if (args != null && args.size()==1 ) {
            return String.format(SQL_SUMOFSQUARE, args.get(0).toSql());
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
	}
}
