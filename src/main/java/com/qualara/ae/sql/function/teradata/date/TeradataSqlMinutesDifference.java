/*
 * Builds Teradata SQL for the minutes between two Time or Timestamp arguments, returned as Real.
 * toSql validates both argument types and renders each argument once. It fills a six-placeholder
 * template with them, and a three-argument rollover call or any other argument count throws.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The Dense function to return time difference between two supplied times in
 * minutes
 */
public class TeradataSqlMinutesDifference extends SqlFunctionDef {

	/**
	 * The hour difference is scaled by 60, the minute difference is added as is, and the
	 * whole-second difference is multiplied by 0.016666666666666667. For 08:10:20 to 09:05:50 that
	 * gives 60 - 5 + 30*0.01666… = 55.5. The day parts of Timestamps are not compared.
	 */
	private final String SQL_MINUTESDIFFERENCE = "(((EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP)) "
			+ "- EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP))) * 60) "
			+ "+ (EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP)) - EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP))) "
			+ "+ CAST((CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER) - CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER)) "
			+ "* 0.016666666666666667 AS FLOAT))";

	private final String SQL_MINUTESDIFFERENCE_ROLLOVER = "24.0 * 60.0 " + " - (((EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP)) "
			+ "- EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP))) * 60) "
			+ "+ (EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP)) - EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP))) "
			+ "+ CAST((CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER) "
			+ "- CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER)) "
			+ "* 0.016666666666666667 AS FLOAT))";

	private final String SQL_MINUTESDIFFERENCE_CASE = "CASE WHEN (%s)";

	@Override
	public String toSql() {
		// Only exactly two arguments take this path; the first is checked before the second, so
		// the error names whichever argument is wrong first.
		if ((null != args) && (args.size() == 2)) {

			// Both arguments must be Time or Timestamp
			SqlArgumentDef.SqlType sqlTypeOne = args.get(0).getSqlType();
			if (sqlTypeOne != SqlArgumentDef.SqlType.Time && sqlTypeOne != SqlArgumentDef.SqlType.Timestamp) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp",
						sqlTypeOne, "1"));
			}
			SqlArgumentDef.SqlType sqlTypeTwo = args.get(1).getSqlType();
			if (sqlTypeTwo != SqlArgumentDef.SqlType.Time && sqlTypeTwo != SqlArgumentDef.SqlType.Timestamp) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp",
						sqlTypeTwo, "2"));
			}

			final String argOne = args.get(0).toSql();
			final String argTwo = args.get(1).toSql();

			// Arguments go in as second then first, repeated three times, so the value is argument
			// two minus argument one and is negative when the first is later in the day.
			return String.format(SQL_MINUTESDIFFERENCE, argTwo, argOne, argTwo, argOne, argTwo, argOne);

		} else if (args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
					"minutesDifference(Time1, Time2, Rollover)", "All Database"));
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}

	@Override
	public String getName() {
		return "minutesDifference";
	}
}
