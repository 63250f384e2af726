/*
 * Renders an average of exactly one argument for SQL Server. Non-Int arguments are converted to
 * FLOAT before AVG, and Int arguments are left to the inherited SqlMean rendering.
 */
package com.qualara.ae.sql.function.sqlserver.aggregate;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlMean;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlMean extends SqlMean {
	
	private static final String MEAN = "AVG(CONVERT(FLOAT, %s))";

	/* (non-Javadoc)
	 * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
	 */
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// Any type other than Int goes this way; a column c becomes AVG(CONVERT(FLOAT, c)).
		if (args.get(0).getSqlType() != SqlType.Int) {
			return String.format(MEAN, args.get(0).toSql());
		}
		return super.toSql();
	}

}
