/*
 * Builds PostgreSQL TIMESTAMP expressions, either from one argument (a numeric epoch value or a
 * Timestamp) or from a Date followed by a Time. The three-argument and six-argument forms are
 * refused with their own localized messages, and every other count is reported as an invalid
 * argument number. toSql dispatches on argument count first and then checks types position by
 * position.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlTimeStamp extends SqlFunctionDef {
	/**
	 * The number is read as seconds since the Unix epoch, and AT TIME ZONE 'UTC' gives a zone-less
	 * timestamp showing UTC wall-clock time. For example, 0 gives midnight at the start of the
	 * epoch.
	 */
	private final String SQL_TIMESTAMP_NUM = "TO_TIMESTAMP(%s) AT TIME ZONE 'UTC'";
	/**
	 * A Timestamp argument is passed through a plain cast.
	 */
	private final String SQL_TIMESTAMP = "CAST(%s AS TIMESTAMP)";
	private final String SQL_TIMESTAMP_YMDHMS = "CAST(%s || '-' || %s || '-' || %s || ' ' || %s || ':' || %s || ':' || %s AS TIMESTAMP)";
	/**
	 * Joins the date text and the time text with a single space, so the cast reads them as one
	 * timestamp literal.
	 */
	private final String SQL_TIMESTAMP_DATETIME = "CAST(%s || ' ' || %s AS TIMESTAMP)";
	@Override
	public String toSql() {
		if(args.size() == 1){
			SqlType type = args.get(0).getSqlType();
			if(type == SqlType.Int || type == SqlType.Real || type == SqlType.Num){
				return String.format(SQL_TIMESTAMP_NUM, args.get(0).toSql());
			}else if(args.get(0).getSqlType() == SqlType.Timestamp){
				return String.format(SQL_TIMESTAMP, args.get(0).toSql());
			}else{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES, new Object[] {  }));
			}
		}else if(args.size() == 2){
			// Order matters: the Date must come first and the Time second, and a mismatch reports
			// the expected type and the position.
			SqlType type0 = args.get(0).getSqlType();
			if(type0 != SqlType.Date){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Date, type0, "1" }));
			}
			SqlType type1 = args.get(1).getSqlType();
			if(type1 != SqlType.Time){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Time, type1, "2" }));
			}
			return String.format(SQL_TIMESTAMP_DATETIME, args.get(0).toSql(), args.get(1).toSql());
		}else if(args.size() == 3){
			// The three-argument form is refused with the message for string input that cannot be
			// supported.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING, new Object[] {  }));
		}else if(args.size() == 6){
			// The six-part year-to-second form is not translated and is reported as not pushable.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, new Object[] { "timestamp(Year, Month, Day, Hour, Minute, Second)", "Greenplum" }));
		}else{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {  }));
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Timestamp;
	}

	@Override
	public String getName() {
		return "timestamp";
	}

}
