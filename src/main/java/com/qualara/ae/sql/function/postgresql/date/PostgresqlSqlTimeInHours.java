/*
 * Converts the time-of-day part of one Time or Timestamp argument into fractional hours, typed as
 * Real. The argument's SQL is rendered once and substituted into three places in the template,
 * with the seconds term chosen by the argument's type.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlTimeInHours extends SqlFunctionDef {
	/**
	 * Computes hour + minute / 60 + second / 3600. For example, 02:30:36 gives 2 + 0.5 + 0.01 =
	 * 2.51.
	 */
	private final String SQL_TIMEINHOURS = "(EXTRACT(HOUR FROM %s) + CAST((EXTRACT(MINUTE FROM %s) * 0.016666666666666667) AS DOUBLE PRECISION) + CAST((%s * 0.000277777777777778) AS DOUBLE PRECISION))";
	private final String SQL_SECONDS_TIME = "EXTRACT(SECOND FROM %s)";
	private final String SQL_SECONDS_TIMESTAMP = "TRUNC(EXTRACT(SECOND FROM %s))";

	@Override
	public String toSql() {
		if(args != null && args.size() == 1){
			SqlType type = args.get(0).getSqlType();
			String itemArg = args.get(0).toSql();
			if(type == SqlType.Time){
				return String.format(SQL_TIMEINHOURS, itemArg, itemArg, String.format(SQL_SECONDS_TIME, itemArg));
			}else if(type == SqlType.Timestamp){
				// For a Timestamp the seconds are truncated, so fractional seconds add nothing to
				// the hours.
				return String.format(SQL_TIMEINHOURS, itemArg, itemArg, String.format(SQL_SECONDS_TIMESTAMP, itemArg));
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
		return "timeInHours";
	}

}
