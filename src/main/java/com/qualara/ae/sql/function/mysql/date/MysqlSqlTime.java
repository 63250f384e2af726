/*
 * Renders MySQL text for a time value, choosing a template by argument count and type. One
 * Timestamp or Time argument becomes time(x), and three arguments become maketime(h,m,s) in
 * parentheses. Unsupported shapes raise SqlFunctionException with a localized message.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlTime extends SqlFunctionDef {

	private final String SQL_TIME = "time(%s)";
	private final String SQL_TIME_HMS = "(maketime(%s,%s,%s))";

	@Override
	public String toSql() {
		if (args.size() == 1) {
			// Numeric single arguments are rejected before the Timestamp/Time check, so an Int,
			// Real or Num value never reaches time(); any other type gets the invalid-type
			// message.
			if (args.get(0).getSqlType() == SqlType.Int || args.get(0).getSqlType() == SqlType.Real
					|| args.get(0).getSqlType() == SqlType.Num)
				throw new SqlFunctionException(
						new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
			else if (args.get(0).getSqlType() == SqlType.Timestamp || args.get(0).getSqlType() == SqlType.Time)
				return String.format(SQL_TIME, args.get(0).toSql());
			else
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
		} else if (args.size() == 3) {
			// Only the case where all three arguments are Str is refused; a mix such as two Int
			// and one Str still goes to maketime.
			if (args.get(0).getSqlType() == SqlType.Str && args.get(1).getSqlType() == SqlType.Str
					&& args.get(2).getSqlType() == SqlType.Str)
				throw new SqlFunctionException(
						new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
			else
				return String.format(SQL_TIME_HMS, args.get(0).toSql(), args.get(1).toSql(), args.get(2).toSql());
		}
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Time;
	}

	@Override
	public String getName() {
		return "time";
	}

}
