package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Create a time value from hour, minute and second values or from a timestamp value.
 */
public class SybaseIQSqlTime extends SqlFunctionDef {
	
	/**
	 * Specify hour, minute, second values to construct time.
	 * time(Int, Int, Int)
	 */
	private final String SQL_TIME_HMS		= "CASE WHEN %s IS NULL OR %s IS NULL OR %s IS NULL THEN NULL"
											+ " "
											+ "ELSE CAST(%s || ':' || %s || ':' || %s AS TIME) END";
	
	/**
	 * Specify a timestamp value (ignoring the date portion) to construct a time value
	 * time(Timestamp)
	 */
	private final String SQL_TIME_TIMESTAMP = "CAST(DATEFORMAT(%s, 'HH:NN:SS.SSS') AS TIME)";
	
	/**
	 * A single Timestamp argument or three hour/minute/second parts are accepted; the date portion
	 * of a timestamp is dropped.
	 */
	@Override
	public String toSql() {
		String result = null;
		if (args.size() == 1) {
			SqlType st = args.get(0).getSqlType();
			// Numeric single arguments are rejected with their own message, separate from other
			// wrong types.
			if ((st == SqlType.Int) || (st == SqlType.Real) || (st == SqlType.Num)) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
			} else if (args.get(0).getSqlType() == SqlType.Timestamp) {
				// The pattern keeps milliseconds, so fractional seconds survive the cast to TIME.
				result = String.format(SQL_TIME_TIMESTAMP, args.get(0).toSql());
			} else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
			}
		} else if (args.size() == 3) {		
			// Three string arguments are rejected; any other mix of three types is passed through
			// to the SQL.
			if ((args.get(0).getSqlType() == SqlType.Str) && (args.get(1).getSqlType() == SqlType.Str)
					&& (args.get(2).getSqlType() == SqlType.Str)) {
				//TODO:String to Time
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
			} else {
				String str0 = args.get(0).toSql();
				String str1 = args.get(1).toSql();
				String str2 = args.get(2).toSql();						
				// Each part is used twice, once for the null check and once for the concatenation.
				// Example: 9, 5 and 7 become '9:5:7' cast to TIME, and if any part is NULL the
				// result is NULL.
				result = String.format(SQL_TIME_HMS, str0, str1, str2, str0, str1, str2);
			}
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}

		return result;
	}

	/**
	 * Every accepted form produces a TIME value.
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Time;
	}
	
	@Override
	public String getName() {
		return "time";
	}
}
