/*
 * Emits a Sybase IQ expression for the fractional minutes from the first time to the second, built
 * from the differences of HOUR, MINUTE and SECOND, and reports it as Real. Two time or timestamp
 * arguments are required, and a three-argument call is refused as not supported for pushback.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Minutes Difference calculation. 
 */
public class SybaseIQSqlMinutesDifference extends SqlFunctionDef {
	/**
	 *minutesDifference(Time , Time)
	 */
	private final String SQL_MINUTESDIFFERENCE 			= "(((HOUR(%s) - HOUR(%s)) * 60) + (MINUTE(%s) - MINUTE(%s)) + CAST((SECOND(%s) - SECOND(%s)) * 0.016666666666666667 AS DOUBLE))";
	
	/**
	 * minutesDifference(Time, Time, T)
	 */
	private final String SQL_MINUTESDIFFERENCE_ROLLOVER	= "24.0 * 60.0 "
														+ " - (((HOUR(%s) - HOUR(%s)) * 60) + (MINUTE(%s) - MINUTE(%s)) + CAST((SECOND(%s) - SECOND(%s)) * 0.016666666666666667 AS DOUBLE))";

	/**
	 * minutesDifference(Time, Time, F)
	 */
	private final String SQL_MINUTESDIFFERENCE_CASE		= "CASE WHEN (%s)";
	
	@Override
	public String toSql() {
		String result = null;
		// Both types are checked before either argument's SQL is rendered, so a bad second
		// argument fails without generating anything.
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
			
			// The second argument goes first in each pair: 10:30:00 to 12:15:30 yields 2*60 - 15 +
			// 30/60 = 105.5, and swapping the arguments yields -105.5.
			result = String.format(SQL_MINUTESDIFFERENCE, str1, str0, str1, str0, str1, str0);	
			
		} else if (args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "minutesDifference(Time1, Time2, Rollover)", "All Database"));
			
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
		return "minutesDifference";
	}
}
