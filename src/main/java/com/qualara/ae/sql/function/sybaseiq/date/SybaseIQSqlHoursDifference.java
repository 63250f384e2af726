/*
 * Builds a Sybase IQ expression for the fractional hours from the first time to the second, after
 * checking that both arguments are times or timestamps; the result type is Real. Only the
 * two-argument form produces SQL, and a three-argument call is rejected as not supported for
 * pushback.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * hours Difference calculation. 
 */
public class SybaseIQSqlHoursDifference extends SqlFunctionDef {
	/**
	 * hoursDifference(Time , Time)
	 */
	private final String SQL_HOURSDIFFERENCE 			= "((HOUR(%s) - HOUR(%s)) + CAST((MINUTE(%s) - MINUTE(%s)) * 0.016666666666666667 AS DOUBLE) + CAST((SECOND(%s) - SECOND(%s)) * 0.000277777777777778 AS DOUBLE))";
	
	/**
	 * hoursDifference(Time, Time, T)
	 */
	private final String SQL_HOURSDIFFERENCE_ROLLOVER	= "24.0"
														+ " "
														+ " - ((HOUR(%s) - HOUR(%s)) + CAST((MINUTE(%s) - MINUTE(%s)) * 0.016666666666666667 AS DOUBLE) + CAST((SECOND(%s) - SECOND(%s)) * 0.000277777777777778 AS DOUBLE))";

	/**
	 * hoursDifference(Time, Time, F)
	 */
	private final String SQL_HOURSDIFFERENCE_CASE		= "CASE WHEN (%s)";
	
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
			
			// The second argument fills the first slot of every pair, giving second minus first:
			// 10:30:00 to 12:15:30 gives 2 + (-15/60) + (30/3600) ≈ 1.7583. Only HOUR, MINUTE and
			// SECOND are read, so the date part of a timestamp does not count, and an earlier
			// second argument gives a negative result.
			result = String.format(SQL_HOURSDIFFERENCE, str1, str0, str1, str0, str1, str0);	
			
		} else if (args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "hoursDifference(Time1, Time2, Rollover)", "All Database"));
			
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
		return "hoursDifference";
	}
}
