/*
 * Translates a date(...) call into a Hive SQL expression that yields a DATE. toSql picks a
 * template by argument count and by each argument's SqlType. It fills the template with each
 * argument's own toSql output. Shapes it cannot push down throw SqlFunctionException. One argument
 * is either a day count or a timestamp, and three Int arguments are year, month and day.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlDate extends SqlFunctionDef {

	/**
	 * The argument is a day count, so multiplying by 86400 gives the seconds FROM_UNIXTIME
	 * expects: 1.5 becomes 129600 seconds, and the 'yyyy-MM-dd' format drops the time part before
	 * the cast to DATE.
	 */
	private final String SQL_DATE_SECONDS = "CAST(FROM_UNIXTIME(CAST(FLOAT(%s)*86400 AS BIGINT),'yyyy-MM-dd') AS DATE)";
	private final String SQL_DATE_TIMESTAMP = "CAST(TO_DATE(%s) AS DATE)";
	private final String SQL_DATE_STRING_FORMAT_LOCALE = "FROM_UNIXTIME(UNIX_TIMESTAMP(%s,%s),'yyyy-MM-dd')";
	/**
	 * The 'y-M-d' pattern accepts unpadded parts, so year Y, month 3 and day 7 concatenate to
	 * 'Y-3-7', are parsed, and come back padded as 03 and 07 before the cast to DATE.
	 */
	private final String SQL_DATE_YEAR_MONTH_DAY = "CAST(FROM_UNIXTIME(UNIX_TIMESTAMP(CONCAT(CAST(%s AS STRING), '-', CAST(%s AS STRING), "
			+ "'-', CAST(%s AS STRING)), 'y-M-d'), 'yyyy-MM-dd') AS DATE)";

	public String toSql() {
		if (args.size() == 1) {
			if (args.get(0).getSqlType() == SqlType.Num || args.get(0).getSqlType() == SqlType.Int
					|| args.get(0).getSqlType() == SqlType.Real) {
				return String.format(SQL_DATE_SECONDS, args.get(0).toSql());
			} else if (args.get(0).getSqlType() == SqlType.Timestamp) {
				return String.format(SQL_DATE_TIMESTAMP, args.get(0).toSql());
			} else {
				throw new SqlFunctionException(
						new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "Date", "Hive"));
			}
		} else if (args.size() == 3) {

			// Case 1: Year, Month, Day
			if ((args.get(0).getSqlType() == SqlType.Int && args.get(1).getSqlType() == SqlType.Int
					&& args.get(2).getSqlType() == SqlType.Int)) {
				return String.format(SQL_DATE_YEAR_MONTH_DAY, args.get(0).toSql(), args.get(1).toSql(),
						args.get(2).toSql());
			}

			// Case 2: String, String, String is not supported
			else if (args.get(0).getSqlType() == SqlType.Str && args.get(1).getSqlType() == SqlType.Str
					&& args.get(2).getSqlType() == SqlType.Str) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
			}

			// Validate the arguments
			else {

				// Argument 1
				SqlType type = args.get(0).getSqlType();
				// This branch is reached only when the three arguments are not all Int, so one of
				// these three checks always throws, naming the expected type, the actual type and
				// the 1-based position.
				if (type != SqlType.Int) {
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
							new Object[] { SqlType.Int, type, "1" }));
				}

				// Argument 2
				type = args.get(1).getSqlType();
				if (type != SqlType.Int) {
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
							new Object[] { SqlType.Int, type, "2" }));
				}

				// Argument 3
				type = args.get(2).getSqlType();
				if (type != SqlType.Int) {
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
							new Object[] { SqlType.Int, type, "3" }));
				}
			}
		}

		// Validate the number of arguments
		else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE_NUMBER));
		}
		return null;
	}

	public SqlType getSqlType() {
		return SqlType.Date;
	}

	public String getName() {
		return "date";
	}
}
