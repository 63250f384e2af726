/*
 * Builds Teradata SQL for the seconds between two Time or Timestamp arguments, returned as Real.
 * toSql type-checks both arguments, renders each once and fills a six-placeholder template with
 * them. A three-argument rollover call and any other argument count throw.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The Dense function to return time difference between two supplied times in
 * seconds.
 */
public class TeradataSqlSecondsDifference extends SqlFunctionDef {

	// Example: (22-03)*3600 + (52-20)*60 + (45-35) = difference in seconds
	private final String SQL_SECONDSDIFFERENCE = "CAST((EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP)) "
			+ "- EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP))) * 3600 + (EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP)) "
			+ "- EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP))) * 60 "
			+ "+ (CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER) " + "- CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER)) AS FLOAT)";

	private final String SQL_SECONDSDIFFERENCE_ROLLOVER = "CAST(24.0 * 60.0 * 60.0"
			+ " - CAST((EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP)) " + "- EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP))) * 3600 "
			+ "+ (EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP)) - EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP))) * 60 "
			+ "+ (CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER) - CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER)) AS FLOAT)"

			+ " AS FLOAT)";

	private final String SQL_SECONDSDIFFERENCE_CASE = "CASE WHEN (%s)";

	@Override
	public String toSql() {
		// Types are checked in order, so when both arguments are wrong the error names argument 1.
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
			// Placeholders take the second argument before the first, so the value is argument two
			// minus argument one. Using the field comment's example, 03:20:35 to 22:52:45 gives
			// 19*3600 + 32*60 + 10 = 70330. Fields are compared separately, so a Timestamp's date
			// is ignored and a first argument later in the day yields a negative count.
			return String.format(SQL_SECONDSDIFFERENCE, argTwo, argOne, argTwo, argOne, argTwo, argOne);

		} else if (args.size() == 3) {
			// A rollover third argument is refused rather than translated.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
					"secondsDifference(Time1, Time2, Rollover)", "All Database"));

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
		return "secondsDifference";
	}
}
