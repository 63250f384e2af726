/*
 * Renders time for SQL Server in two forms. One Timestamp argument is converted with CONVERT(time,
 * ..., 0). Three arguments are each cast to text, joined with colons and converted. Numeric single
 * arguments, all-string triples and other counts throw a SqlFunctionException, and the reported
 * type is Time.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlTime extends SqlFunctionDef {

	private final String SQL_TIME = "CONVERT(time, %s, 0)";
	/**
	 * Each part is cast to VARCHAR(20) before joining, so the arguments 9, 5 and 0 give the text
	 * 9:5:0 for CONVERT to read.
	 */
	private final String SQL_TIME_NUM = "CONVERT(time,(CAST(%s AS VARCHAR(20)) +':' + CAST(%s AS VARCHAR(20)) + ':' + CAST(%s AS VARCHAR(20))),0)";
	
	@Override
	public String toSql() {
		if (args.size()==1) {
			// Int, Real and Num get their own error. Time, Date and every other non-Timestamp type
			// fall to the generic invalid-types error.
			if ((args.get(0).getSqlType() == SqlArgumentDef.SqlType.Int || args.get(0).getSqlType() == SqlArgumentDef.SqlType.Real || args.get(0).getSqlType() == SqlArgumentDef.SqlType.Num)) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
			} else if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Timestamp) {
				String dateValue = args.get(0).toSql();
				return String.format(SQL_TIME, dateValue);
			}
			else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
			}
		} else if (args.size()==3) {
			// Only an all-Str triple is rejected. Any other mix of types reaches the template with
			// no further check.
			if ((args.get(0).getSqlType() == SqlArgumentDef.SqlType.Str) 
				&& (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Str)
				&& (args.get(2).getSqlType() == SqlArgumentDef.SqlType.Str)) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
			}
			return String.format(SQL_TIME_NUM, args.get(0).toSql(), args.get(1).toSql(), args.get(2).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Time;
	}

	@Override
	public String getName() {
		return "time";
	}
}
