/*
 * Builds the Oracle SQL for minutesDifference from two Time or Timestamp arguments. toSql checks
 * both argument types before rendering either one, then fills a single expression that subtracts
 * the first argument's hour, minute and second fields from the second's. Only clock fields are
 * read, so any date part is ignored. Three arguments, or any other count, raise
 * SqlFunctionException.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Oracle Minutes difference between two time values.
 */
public class OracleSqlMinutesDifference extends SqlFunctionDef {

	/**
	 * The expression is the hours difference times 60, plus the minutes difference, plus the
	 * seconds difference times 0.016666666666666667. For example, 10:15:00 to 11:45:30 gives 60 +
	 * 30 + 0.5 = 90.5, and an earlier second value gives a negative result.
	 */
	private static String SQL_MINUTESDIFFERENCE = "(TO_NUMBER(TO_CHAR(%s,'HH24')) -  TO_NUMBER(TO_CHAR(%s,'HH24'))) * 60 + ( TO_NUMBER(TO_CHAR(%s,'MI')) -  TO_NUMBER(TO_CHAR(%s,'MI')))  +(( TO_NUMBER(TO_CHAR(%s,'SS')) -  TO_NUMBER(TO_CHAR(%s,'SS')))* 0.016666666666666667)";
	private final String SQL_MINUTESDIFFERENCE_ROLLOVER = "24.0 * 60.0  - " + SQL_MINUTESDIFFERENCE;

	private final String SQL_MINUTESDIFFERENCE_CASE = "CASE WHEN (%s)";	

	@Override
	public String toSql() {

		if (args != null && args.size() == 2) {

			SqlArgumentDef.SqlType argType = args.get(0).getSqlType();

			if (argType != SqlArgumentDef.SqlType.Time && argType != SqlArgumentDef.SqlType.Timestamp) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", argType, "1"));
			}

			argType = args.get(1).getSqlType();

			if (argType != SqlArgumentDef.SqlType.Time && argType != SqlArgumentDef.SqlType.Timestamp) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", argType, "2"));
			}

			String arg1 = args.get(0).toSql();
			String arg2 = args.get(1).toSql();

			// arg2 fills every minuend slot and arg1 every subtrahend, so each argument's SQL
			// appears three times in the output.
			return String.format(SQL_MINUTESDIFFERENCE, arg2, arg1, arg2, arg1, arg2, arg1);

		} else if (args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,"minutesDifference(Time1, Time2, Rollover)","All Database"));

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
