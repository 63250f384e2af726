/*
 * Builds Teradata SQL giving the hours between two Time or Timestamp arguments as a fractional
 * Real. toSql requires exactly two arguments and checks that each has an allowed type. It renders
 * each argument once and substitutes them into a fixed template that subtracts the first from the
 * second, one field at a time. A three-argument call with a rollover flag is refused, and so is
 * any other argument count.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The Dense function to return time difference between two supplied times in hours
 */
public class TeradataSqlHoursDifference extends SqlFunctionDef {

	/**
	 * The hour, minute and second differences are taken separately and scaled to hours: the minute
	 * difference times 0.016666666666666667 and the second difference times 0.000277777777777778.
	 * For 10:15:00 to 12:45:30 that is 2 + 30*0.01666… + 30*0.000277… ≈ 2.508. Seconds are cast to
	 * INTEGER, so fractions of a second drop out, and only clock fields are compared, so the day
	 * part of a Timestamp does not count.
	 */
	private final String SQL_HOURSDIFFERENCE = "((EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP)) - EXTRACT(HOUR FROM CAST (%s AS TIMESTAMP))) "
		+ "+ CAST((EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP)) - EXTRACT(MINUTE FROM CAST (%s AS TIMESTAMP))) "
		+ "* 0.016666666666666667 AS FLOAT) "
		+ "+ CAST((CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER) - CAST(EXTRACT(SECOND FROM CAST (%s AS TIMESTAMP)) AS INTEGER)) "
		+ "* 0.000277777777777778 AS FLOAT))";

	@Override
	public String toSql() {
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

			// Placeholders alternate second argument then first, so the result is argument two
			// minus argument one; swapping them flips the sign.
			return String.format(SQL_HOURSDIFFERENCE, argTwo, argOne, argTwo, argOne, argTwo, argOne);

		} else if (args.size() == 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
					"hoursDifference(Time1, Time2, Rollover)", "All Database"));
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
		return "hoursDifference";
	}
}
