/*
 * Builds a PostgreSQL expression for a TIME value, either from one argument (a numeric epoch value
 * or a Timestamp) or from three hour, minute and second arguments. toSql dispatches first on
 * argument count and then on type. Unsupported shapes throw SqlFunctionException with a localized
 * message.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlTime extends SqlFunctionDef {
	/**
	 * Joins the three parts with colons into text, such as 9, 5 and 30 becoming '9:5:30', which
	 * the cast then parses as a TIME.
	 */
	private final String SQL_TIME_HMS = "CAST(%s || ':' || %s || ':' || %s AS TIME)";
	/**
	 * Formatting the Timestamp as HH24:MI:SS.MS drops the date and keeps milliseconds before the
	 * text is cast back to TIME.
	 */
	private final String SQL_TIME_TIMESTAMP = "CAST(TO_CHAR(%s, 'HH24:MI:SS.MS') AS TIME)";
	/**
	 * TO_TIMESTAMP reads the number as seconds since the Unix epoch, and AT TIME ZONE 'UTC' fixes
	 * the clock zone. For example, 3661 gives 01:01:01.
	 */
	private final String SQL_TIME_NUM = "CAST(TO_TIMESTAMP(%s) AT TIME ZONE 'UTC' AS TIME)";
	
	@Override
	public String toSql() {
		if(args.size() == 1){
			SqlArgumentDef.SqlType type = args.get(0).getSqlType();
			if(type == SqlType.Int || type == SqlType.Real || type == SqlType.Num){
				return String.format(SQL_TIME_NUM, args.get(0).toSql());
			}else if(args.get(0).getSqlType() == SqlType.Timestamp){
				return String.format(SQL_TIME_TIMESTAMP, args.get(0).toSql());
			}else{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES, new Object[] {  }));
			}
		}else if(args.size() == 3){
			// Only the case where all three arguments are strings is refused; any other mix of
			// types goes to concatenation.
			if(args.get(0).getSqlType() == SqlType.Str 
					&& args.get(1).getSqlType() == SqlType.Str 
					&& args.get(2).getSqlType() == SqlType.Str){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING, new Object[] {  }));
			}
			return String.format(SQL_TIME_HMS, args.get(0).toSql(), args.get(1).toSql(), args.get(2).toSql());
		}else{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {  }));
		}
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
