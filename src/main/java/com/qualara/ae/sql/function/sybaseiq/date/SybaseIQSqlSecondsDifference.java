/*
 * Generates a Sybase IQ expression for the whole-second difference from the first time to the
 * second and reports it as Real. It checks that there are two time or timestamp arguments and
 * renders each one once, and it rejects the three-argument rollover form as not supported for
 * pushback.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Seconds Difference calculation. 
 */
public class SybaseIQSqlSecondsDifference extends SqlFunctionDef {
	/**
	 * secondsDifference(Time, Time)
	 */
	private final String SQL_SECONDSDIFFERENCE 			= "CAST((HOUR(%s) - HOUR(%s)) * 3600 + (MINUTE(%s) - MINUTE(%s)) * 60 + (SECOND(%s) - SECOND(%s)) AS DOUBLE)";
	
	/**
	 * secondsDifference(Time, Time, T)
	 */
	private final String SQL_SECONDSDIFFERENCE_ROLLOVER	= "CAST(24.0 * 60.0 * 60.0 "
														+ " - CAST((HOUR(%s) - HOUR(%s)) * 3600 + (MINUTE(%s) - MINUTE(%s)) * 60 + (SECOND(%s) - SECOND(%s)) AS DOUBLE) AS DOUBLE)";
	
	/**
	 * secondsDifference(Time, Time, F)
	 */
	private final String SQL_SECONDSDIFFERENCE_CASE		= "CASE WHEN (%s)";
	
	@Override
	public String toSql() {
		String result = null;
		if ((args != null) && (args.size() == 2)) {
			SqlType st0 = args.get(0).getSqlType();
			if ((st0 != SqlType.Time) && (st0 != SqlType.Timestamp)) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", st0, "1"));
			}
			
			SqlType st1 = args.get(1).getSqlType();
			if ((st1 != SqlType.Time) && (st1 != SqlType.Timestamp)) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", st1, "2"));
			}
			
			String str0 = args.get(0).toSql();
			String str1 = args.get(1).toSql();
			
			// Each pair is second minus first: 10:30:00 to 12:15:30 gives 2*3600 - 15*60 + 30 =
			// 6330. Only clock fields are read, so two timestamps on different days are compared
			// as if they fell on the same day.
			result = String.format(SQL_SECONDSDIFFERENCE, str1, str0, str1, str0, str1, str0);			
		} else if (args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "secondsDifference(Time1, Time2, Rollover)", "All Database"));
			
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		return result;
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
