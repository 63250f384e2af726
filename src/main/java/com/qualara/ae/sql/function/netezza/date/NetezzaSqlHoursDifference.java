package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * This class implements the hoursDifference clementine function in Netezza SQL.
 * With two arguments the hours difference is calculated as Time2 - Time1. The
 * form with a rollover flag is not supported.
 *
 */
public class NetezzaSqlHoursDifference extends SqlFunctionDef {
	/**
	 * Only the hour, minute and second fields are compared, so date differences are ignored. For
	 * example, 10:30:00 to 12:00:00 gives 2 + (-30 × 1/60) = 1.5 hours.
	 */
	private static String SQL_HOURSDIFFERENCE = "("
			+ "("
			// return difference of the HOUR between two date-time
			+ "(date_part('HOUR',%s) - date_part('HOUR',%s)) + "
			// return difference of the MINUTE between two date-time,
			// make minute difference * (1/60) .
			+ "((date_part('MINUTE',%s) - date_part('MINUTE',%s)) * 0.016666666666666667) + "
			// return difference of the SECOND between two date-time,
			// make second difference * (1/3600) .
			+ "(date_part('SECOND',%s) - date_part('SECOND',%s)) * 0.000277777777777778" + ")" + ")";

	@Override
	public String toSql() {
		// Both arguments must be Time or Timestamp. The first argument is checked before the
		// second, so an error names the first bad position.
		if (args != null && args.size() == 2) {
			SqlType sqlType = args.get(0).getSqlType();
			if (sqlType == SqlType.Time || sqlType == SqlType.Timestamp) {
				sqlType = args.get(1).getSqlType();
				if (sqlType == SqlType.Time || sqlType == SqlType.Timestamp) {
					// Arguments are placed second then first in each pair, giving Time2 - Time1.
					String oneArg = args.get(0).toSql();
					String sndArg = args.get(1).toSql();

					// return the difference Time2 - Time1 in hours
					return String.format(SQL_HOURSDIFFERENCE, sndArg, oneArg,
							sndArg, oneArg, sndArg, oneArg);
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
					"hoursDifference(Time1, Time2, Rollover)", "All Database"));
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
		return "hoursDifference";
	}

}
