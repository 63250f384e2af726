package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * 
 * Date Compute value of a value expression or convert a string or numeric value
 * to a date. The result type is date. DB2 has no direct function to do that, so
 * we just make full use of TO_DATE, CAST, etc.
 * 
 * Users should ensure that date should be in a valid date range.
 * 
 * --------------------------------------------------------------------
 * date(<number>);
 * The number is taken as days since 1970-01-01.
 * 
 * --------------------------------------------------------------------
 * date(<timestamp>); 
 * 
 * --------------------------------------------------------------------
 * date(<year>,<month>,<day>);
 * Only integer arguments that are not fields can be pushed back.
 */
public class DB2SqlDate extends SqlFunctionDef {

	/**
	 * Adds a day count to a fixed base day number; for example an argument of 1 gives DATE(719164
	 * + 1.0).
	 */
	private final String SQL_DATE_Seconds = "DATE(719163 + FLOAT(%s))";

	private final String SQL_DATE_TIMESTEMP = "DATE(%s)";

	private final String SQL_DATE_YEAR_MONTH_DAY = "DATE(TO_DATE(VARCHAR(%s) || '-' || VARCHAR(%s) || '-' || VARCHAR(%s),'yyyy-mm-dd'))";

	/**
	 * {inheritDoc}
	 */
	@Override
	public String toSql() {
		// One argument takes the numeric or timestamp form; three take the year, month, day form;
		// any other count falls through to the final exception.
		if (args.size() == 1) {
			if (args.get(0).getSqlType() == SqlType.Num
					|| args.get(0).getSqlType() == SqlType.Int
					|| args.get(0).getSqlType() == SqlType.Real) {
				return String.format(SQL_DATE_Seconds, args.get(0).toSql());
			} else if (args.get(0).getSqlType() == SqlType.Timestamp) {
				return String.format(SQL_DATE_TIMESTEMP, args.get(0).toSql());
			} else {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "Date",
						"DB2 & DB2 for zOS"));
			}
		} else if (args.size() == 3) {
			// Three string arguments get their own message before the per-argument type checks
			// run.
			if (args.get(0).getSqlType() == SqlType.Str
					&& args.get(1).getSqlType() == SqlType.Str
					&& args.get(2).getSqlType() == SqlType.Str) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
			} else {
				// Each of the three arguments must be Int; the message names the position of the
				// first one that fails.
				SqlType type = args.get(0).getSqlType();
				if (type != SqlType.Int) {
					throw new SqlFunctionException(new LocMsg(
							SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int,
							type, "1"));
				}
				type = args.get(1).getSqlType();
				if (type != SqlType.Int) {
					throw new SqlFunctionException(new LocMsg(
							SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int,
							type, "2"));
				}
				type = args.get(2).getSqlType();
				if (type != SqlType.Int) {
					throw new SqlFunctionException(new LocMsg(
							SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int,
							type, "3"));
				}
				// Arguments whose original type is Field are refused, so only literal integers are
				// pushed back.
				if ((args.get(0).getOrgiginalSqlType() == SqlType.Field)
						|| (args.get(1).getOrgiginalSqlType() == SqlType.Field)
						|| (args.get(2).getOrgiginalSqlType() == SqlType.Field)) {
					throw new SqlFunctionException(new LocMsg(
							SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
							"date(Year, Month, Day)", "DB2 & DB2 for zOS"));
				}
				// Builds a text such as 2020-3-5 from the three values and parses it with the
				// yyyy-mm-dd pattern.
				return String.format(SQL_DATE_YEAR_MONTH_DAY,
						args.get(0).toSql(), args.get(1).toSql(), args.get(2)
								.toSql());

			}
		}
		// Reached for two arguments, four or more, or none.
		throw new SqlFunctionException(new LocMsg(
				SqlFuncdefMessages.INVALID_ARG_TYPE_NUMBER));

	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public SqlType getSqlType() {
		return SqlType.Date;
	}

	/**
	 * {inheritDoc}
	 */
	@Override
	public String getName() {
		return "date";
	}

}
