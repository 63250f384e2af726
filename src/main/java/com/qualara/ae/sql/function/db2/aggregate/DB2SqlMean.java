/*
 * Renders the mean aggregate for DB2 from exactly one argument, choosing the SQL by the argument's
 * type.
 */
package com.qualara.ae.sql.function.db2.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlMean;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlMean extends SqlMean {

	private static final String MEAN = "AVG(FLOAT(%s))";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// A non-Int argument is wrapped in FLOAT inside AVG, while an Int argument is handed to
		// the SqlMean rendering.
		if (args.get(0).getSqlType() != SqlType.Int)
			return String.format(MEAN, args.get(0).toSql());
		return super.toSql();
	}
}
