/*
 * Converts the time-of-day part of one Time or Timestamp argument into a whole number of seconds,
 * typed as Int. The argument's SQL goes into three places, with the seconds term chosen by type. A
 * wrong type or argument count throws SqlFunctionException.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlTimeInSeconds extends SqlFunctionDef {
	/**
	 * Computes hour * 3600 + minute * 60 + second. For example, 01:01:01 gives 3600 + 60 + 1 =
	 * 3661, and the BIGINT cast makes any leftover fraction a whole number.
	 */
	private final String SQL_TIMEINSECONDS = "CAST((EXTRACT(HOUR FROM %s) * 3600) + (EXTRACT(MINUTE FROM %s) * 60) + %s AS BIGINT)";
	private final String SQL_SECONDS_TIME = "EXTRACT(SECOND FROM %s)";
	private final String SQL_SECONDS_TIMESTAMP = "TRUNC(EXTRACT(SECOND FROM %s))";
	@Override
	public String toSql() {
		if(args != null && args.size() == 1){
			SqlType type = args.get(0).getSqlType();
			String itemArg = args.get(0).toSql();
			if(type == SqlType.Time){
				return String.format(SQL_TIMEINSECONDS, itemArg, itemArg, String.format(SQL_SECONDS_TIME, itemArg));
			}else if(type == SqlType.Timestamp){
				return String.format(SQL_TIMEINSECONDS, itemArg, itemArg, String.format(SQL_SECONDS_TIMESTAMP, itemArg));
			}else{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Time|Timestamp", type, "1" }));
			}
		}else{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {  }));
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "timeInSeconds";
	}

}
