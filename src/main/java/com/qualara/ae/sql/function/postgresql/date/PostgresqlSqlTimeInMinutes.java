/*
 * Converts the time-of-day part of one Time or Timestamp argument into fractional minutes, typed
 * as Real. The argument's SQL is rendered once and substituted three times. The seconds term is
 * the raw extract for Time and the truncated extract for Timestamp, and any other type or argument
 * count throws.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlTimeInMinutes extends SqlFunctionDef {
	/**
	 * Computes hour * 60 + minute + second / 60. For example, 01:15:30 gives 60 + 15 + 0.5 = 75.5.
	 */
	private final String SQL_TIMEINMINUTES = "((EXTRACT(HOUR FROM %s) * 60) + EXTRACT(MINUTE FROM %s) + CAST((%s * 0.016666666666666667) AS DOUBLE PRECISION))";
	private final String SQL_SECONDS_TIME = "EXTRACT(SECOND FROM %s)";
	private final String SQL_SECONDS_TIMESTAMP = "TRUNC(EXTRACT(SECOND FROM %s))";
	
	@Override
	public String toSql() {
		if(args != null && args.size() == 1){
			SqlType type = args.get(0).getSqlType();
			String itemArg = args.get(0).toSql();
			if(type == SqlType.Time){
				return String.format(SQL_TIMEINMINUTES, itemArg, itemArg, String.format(SQL_SECONDS_TIME, itemArg));
			}else if(type == SqlType.Timestamp){
				return String.format(SQL_TIMEINMINUTES, itemArg, itemArg, String.format(SQL_SECONDS_TIMESTAMP, itemArg));
			}else{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Time|Timestamp", type, "1" }));
			}
		}else{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {  }));
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

	@Override
	public String getName() {
		return "timeInMinutes";
	}

}
