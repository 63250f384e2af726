/*
 * Builds a PostgreSQL expression for the signed number of seconds between the time-of-day parts of
 * two Time or Timestamp arguments, typed as Real. toSql checks that there are two arguments and
 * checks each one's type. It renders each argument's SQL once, picks a seconds expression by that
 * argument's type, and puts all the pieces into one arithmetic template. A three-argument rollover
 * call is refused as not pushable, and any other count is reported as an invalid argument number.
 * Only hour, minute and second fields are subtracted, so the date part of a Timestamp never
 * affects the result.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlSecondsDifference extends SqlFunctionDef {
	/**
	 * Evaluates (h2 - h1) * 3600 + (m2 - m1) * 60 + (s2 - s1) as DOUBLE PRECISION, with each
	 * second-argument piece placed before the matching first-argument piece.
	 */
	private final String SQL_SECONDSDIFFERENCE = "CAST((EXTRACT(HOUR FROM %s) - EXTRACT(HOUR FROM %s)) * 3600 + (EXTRACT(MINUTE FROM %s) - EXTRACT(MINUTE FROM %s)) * 60 + (%s - %s) AS DOUBLE PRECISION)";
	private final String SQL_SECONDS_TIME = "EXTRACT(SECOND FROM %s)";
	/**
	 * Timestamp seconds are truncated to whole seconds, while the Time form above keeps any
	 * fraction.
	 */
	private final String SQL_SECONDS_TIMESTAMP = "TRUNC(EXTRACT(SECOND FROM %s))";
	private final String SQL_SECONDSDIFFERENCE_ROLLOVER = "CAST(24.0 * 60.0 * 60.0 - CAST((EXTRACT(HOUR FROM %s) - EXTRACT(HOUR FROM %s)) * 3600 + (EXTRACT(MINUTE FROM %s) - EXTRACT(MINUTE FROM %s)) * 60 + (%s - %s) AS DOUBLE PRECISION) AS DOUBLE PRECISION)";
	private final String SQL_SECONDSDIFFERENCE_CASE = "CASE WHEN (%s)";
	
	@Override
	public String toSql() {
		if(args != null && args.size() == 2){
			SqlType type0 = args.get(0).getSqlType();
			if(type0 != SqlType.Time && type0 != SqlType.Timestamp){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Time|Timestamp", type0, "1" }));
			}
			SqlType type1 = args.get(1).getSqlType();
			if(type1 != SqlType.Time && type1 != SqlType.Timestamp){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Time|Timestamp", type1, "2" }));
			}
			String oneArg = args.get(0).toSql();
			String sndArg = args.get(1).toSql();
			String secondOne = null;
			String secondTwo = null;
			if(type0 == SqlType.Time){
				secondOne = String.format(SQL_SECONDS_TIME, oneArg);
			}else{
				secondOne = String.format(SQL_SECONDS_TIMESTAMP, oneArg);
			}
			
			if(type1 == SqlType.Time){
				secondTwo = String.format(SQL_SECONDS_TIME, sndArg);
			}else{
				secondTwo = String.format(SQL_SECONDS_TIMESTAMP, sndArg);
			}
			// Example: a first argument of 10:00:00 and a second of 10:01:30 give 0 * 3600 + 1 *
			// 60 + 30 = 90. Swapping the two arguments gives -90.
			return String.format(SQL_SECONDSDIFFERENCE, sndArg, oneArg, sndArg, oneArg, secondTwo, secondOne);
		}else if (args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, new Object[] { "secondsDifference(Time1, Time2, Rollover)", "All Database" }));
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
		return "secondsDifference";
	}

}
