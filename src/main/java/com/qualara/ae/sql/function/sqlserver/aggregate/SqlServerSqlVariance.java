/*
 * Renders a variance of one argument for SQL Server, guarding VAR with a COUNT so groups with
 * fewer than two non-null values give NULL.
 */
package com.qualara.ae.sql.function.sqlserver.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlVariance;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlVariance extends SqlVariance {
	
	private static String SQL_VARIANCE_PATTER = "(CASE WHEN COUNT(%s) > 1 THEN VAR(%s) ELSE NULL END)";

	/* (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
	 */
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// The argument is rendered once and reused for both placeholders; for a column c the
		// result is (CASE WHEN COUNT(c) > 1 THEN VAR(c) ELSE NULL END).
		String arg = args.get(0).toSql();
		return String.format(SQL_VARIANCE_PATTER, arg, arg);
	}

}
