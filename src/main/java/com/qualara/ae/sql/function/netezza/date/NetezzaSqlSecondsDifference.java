/*
 * Renders secondsDifference as Netezza SQL that subtracts the hour, minute and second parts of two
 * arguments and combines the differences into a seconds count cast to REAL. Before rendering,
 * toSql checks that there are exactly two arguments and that each one is Time or Timestamp.
 * Otherwise it throws SqlFunctionException with a localized message. A three-argument rollover
 * form is rejected as not pushable to any database.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlSecondsDifference extends SqlFunctionDef {

	/**
	 * Placeholders alternate second and first argument three times. For 10:00:00 and 09:59:30 this
	 * gives 1 × 3600 + (−59) × 60 + (−30) = 30. Only time-of-day parts enter, so the dates of
	 * Timestamp arguments never affect the result.
	 */
	private static String SQL_SECONDSDIFFERENCE = "CAST(((date_part('HOUR',%s) - date_part('HOUR',%s)) * 3600"
			+ " + (date_part('MINUTE',%s) - date_part('MINUTE',%s)) * 60"
			+ " + (date_part('SECOND',%s) - date_part('SECOND',%s))) AS REAL)";
	private final String SQL_SECONDSDIFFERENCE_ROLLOVER = "24 * 60 * 60" + " - " + SQL_SECONDSDIFFERENCE;
	@SuppressWarnings("unused")
	private final String SQL_SECONDSDIFFERENCE_CASE = "CASE WHEN (%s)";
	
	@Override
	public String toSql() {
		SqlArgumentDef.SqlType type0;
		SqlArgumentDef.SqlType type1;

		if (args != null && args.size() == 2) {
			type0 = args.get(0).getSqlType();
			if (type0 != SqlArgumentDef.SqlType.Time && type0 != SqlArgumentDef.SqlType.Timestamp) {

				// The last message value is the one-based position of the rejected argument.
				throw new SqlFunctionException(
						new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type0, "1"));
			}

			type1 = args.get(1).getSqlType();
			if (type1 != SqlArgumentDef.SqlType.Time && type1 != SqlArgumentDef.SqlType.Timestamp) {
				throw new SqlFunctionException(
						new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type1, "2"));
			}

			String oneArg = args.get(0).toSql();
			String sndArg = args.get(1).toSql();
			return String.format(SQL_SECONDSDIFFERENCE, sndArg, oneArg, sndArg, oneArg, sndArg, oneArg);
		} else if (args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
					"secondsDifference(Time1, Time2, Rollover)", "All Database"));
		
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}

	@Override
	public String getName() {
		return "secondsDifference";
	}
}
