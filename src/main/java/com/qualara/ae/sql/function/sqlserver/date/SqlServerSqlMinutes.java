/*
 * Renders minutes as the escape-syntax MINUTE function over one Time or Timestamp argument,
 * reporting an Int.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlMinutes extends SqlFunctionDef {
	
	private final String SQL_MINTUTES = "{fn MINUTE(%s)}";

	@Override
	public String toSql() {
		// A null list or a count other than one throws before the type check, so get(0) is reached
		// only with exactly one argument.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType type0 = args.get(0).getSqlType();
			if (type0 == SqlArgumentDef.SqlType.Time || type0 == SqlArgumentDef.SqlType.Timestamp) {
			} else {
				// The error carries the accepted types and position "1" of the offending argument.
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{"Time|Timestamp",type0,"1"}));
			}
		}
		String dateValue = args.get(0).toSql();
		return String.format(SQL_MINTUTES, dateValue);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "minutes";
	}
	
}
