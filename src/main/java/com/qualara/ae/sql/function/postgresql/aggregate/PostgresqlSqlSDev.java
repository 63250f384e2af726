/*
 * Renders the sample standard deviation of a single argument with PostgreSQL STDDEV_SAMP, and
 * rejects any other argument count.
 */
package com.qualara.ae.sql.function.postgresql.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlSDev;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlSDev extends SqlSDev{

	/**
	 * The divisor is n minus 1, so the values 2 and 4 give sqrt((1 + 1) / 1), about 1.414.
	 */
	private final String SQL_SDEV = "STDDEV_SAMP(%s)";
	
	@Override
	public String toSql() {
        if (args != null && args.size() == 1 ) {
            return String.format(SQL_SDEV, args.get(0).toSql());
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
	}

}
