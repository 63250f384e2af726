/*
 * Renders milliseconds as DATEPART(Ms, ...) over one Time or Timestamp argument and reports an
 * Int.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlMilliSeconds extends SqlFunctionDef {

	private static final String SQL_MILLISECONDS = "DATEPART(Ms, %s)";
	
	@Override
	public String toSql() {
		// The count and type checks run before any SQL is built. A null list, a count other than
		// one, or a type outside Time and Timestamp each throws a SqlFunctionException.
		if (args != null && args.size()==1) {
			SqlArgumentDef.SqlType type0 = args.get(0).getSqlType();
			if (type0 == SqlArgumentDef.SqlType.Time || type0 == SqlArgumentDef.SqlType.Timestamp) {
			} else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{"Time|Timestamp",type0,"1"}));
			}
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// The argument is rendered only after both checks pass.
		return String.format(SQL_MILLISECONDS, args.get(0).toSql());
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "milliseconds";
	}
}
