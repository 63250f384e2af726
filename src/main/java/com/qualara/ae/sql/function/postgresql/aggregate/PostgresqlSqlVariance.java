/*
 * Renders the variance of one argument with PostgreSQL VARIANCE, which is the sample variance, and
 * rejects any other argument count.
 */
package com.qualara.ae.sql.function.postgresql.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlVariance;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlVariance extends SqlVariance {

	/**
	 * The values 2 and 4 have mean 3, so the result is (1 + 1) / (2 - 1) = 2.
	 */
	private final String SQL_VARIANCE = "VARIANCE(%s)";
	
	
	@Override
	public String toSql() {
        if (args != null && args.size()==1 ) {
            return String.format(SQL_VARIANCE, args.get(0).toSql());
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
	}

}
