package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * This class implements the minutesDifference clementine function in Netezza
 * SQL.
 *
 */
public class NetezzaSqlMinutesDifference extends SqlFunctionDef {
	/**
	 * Differences in hour, minute and second fields are scaled to minutes. For example, 10:00:30
	 * to 11:15:00 gives 60 + 15 - 0.5 = 74.5.
	 */
	private static String SQL_MINUTESDIFFERENCE = "("
			// return difference of the HOUR between two date-time,
			+ "(date_part('HOUR',%s) - date_part('HOUR',%s)) * 60) + "
			// return difference of the MINUTE between two date-time,
			+ "(date_part('MINUTE',%s) - date_part('MINUTE',%s)) + "
			// return difference of the SECOND between two date-time,
			+ "((date_part('SECOND',%s) - date_part('SECOND',%s)) "
			// make second difference * (1/60) .
			+ "* 0.016666666666666667) ";
	/**
	 * SQL_MINUTESDIFFERENCE_ROLLOVER and SQL_MINUTESDIFFERENCE_CASE are not used by toSql.
	 */
	private final String SQL_MINUTESDIFFERENCE_ROLLOVER = "24.0 * 60.0  - "
			+ SQL_MINUTESDIFFERENCE;
	private final String SQL_MINUTESDIFFERENCE_CASE = "CASE WHEN (%s)";

	@Override
	public String toSql() {
		if (args != null && args.size() == 2) {
			SqlType sqlType = args.get(0).getSqlType();
			if (sqlType == SqlType.Time || sqlType == SqlType.Timestamp) {
				sqlType = args.get(1).getSqlType();
				if (sqlType == SqlType.Time || sqlType == SqlType.Timestamp) {
					String arg0 = args.get(0).toSql();
					String arg1 = args.get(1).toSql();
					// The formatting order gives Time2 - Time1, so a negative result means the
					// second argument is earlier in the day.
					return String.format(SQL_MINUTESDIFFERENCE, arg1, arg0,
							arg1, arg0, arg1, arg0);
				} else {
					// throw element 2 type error.
					throw new SqlFunctionException(new LocMsg(
							SqlFuncdefMessages.INVALID_ARG_TYPE,
							"Time|Timestamp", sqlType, "2"));
				}
			} else {
				// throw element 1 type error.
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.INVALID_ARG_TYPE,
						"Time|Timestamp", sqlType, "1"));
			}
		} else if (args.size() == 3) {
			// the rollover form with 3 arguments cannot be pushed back.
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
					"minutesDifference(Time1, Time2, Rollover)", "All Database"));
		} else {
			// throw invalid arguments number error.
			throw new SqlFunctionException(new LocMsg(
					SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}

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
