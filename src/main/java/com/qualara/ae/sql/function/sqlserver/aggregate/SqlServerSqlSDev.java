/*
 * Renders a sample standard deviation of one argument for SQL Server, yielding NULL unless more
 * than one non-null value is present.
 */
package com.qualara.ae.sql.function.sqlserver.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlSDev;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlSDev extends SqlSDev {
	
	private static String SDEV = "(CASE WHEN COUNT(%s) > 1 THEN STDEV(%s) ELSE NULL END)";

	/* (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
	 */
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// The argument's SQL appears twice, in COUNT and in STDEV. COUNT skips nulls, so a group
		// with one value and one null gives NULL.
		return String.format(SDEV, args.get(0).toSql(), args.get(0).toSql());
	}

}
