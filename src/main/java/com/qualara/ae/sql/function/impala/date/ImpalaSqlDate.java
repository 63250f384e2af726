/*
 * Translates a date(...) call into an Impala DATE expression for the one-argument forms only. A
 * numeric day count is converted through seconds since the epoch, and a Timestamp goes through
 * TO_DATE. Every three-argument form throws SqlFunctionException, and any other count is rejected
 * as an invalid number of arguments.
 */
package com.qualara.ae.sql.function.impala.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class ImpalaSqlDate extends SqlFunctionDef {

	/**
	 * A day count times 86400 gives seconds, so 2 becomes 172800, which FROM_UNIXTIME formats as
	 * 'yyyy-MM-dd' before the cast to DATE.
	 */
	private final String SQL_DATE_SECONDS = "CAST(FROM_UNIXTIME(CAST(FLOAT(%s)*86400 AS BIGINT),'yyyy-MM-dd') AS DATE)";
	private final String SQL_DATE_TIMESTAMP = "CAST(TO_DATE(%s) AS DATE)";
	private final String SQL_DATE_STRING_FORMAT_LOCALE = "FROM_UNIXTIME(UNIX_TIMESTAMP(%s,%s),'yyyy-MM-dd')";

	public String toSql() {
		if (args.size() == 1) {
			if (args.get(0).getSqlType() == SqlType.Num || args.get(0).getSqlType() == SqlType.Int
					|| args.get(0).getSqlType() == SqlType.Real) {
				return String.format(SQL_DATE_SECONDS, args.get(0).toSql());
			} else if (args.get(0).getSqlType() == SqlType.Timestamp) {
				return String.format(SQL_DATE_TIMESTAMP, args.get(0).toSql());
			} else {
				// A single argument of type Str, Date, Time or any other non-numeric,
				// non-Timestamp type cannot be pushed down, and the message names the function and
				// Impala.
				throw new SqlFunctionException(
						new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "Date", "Impala"));
			}
		} else if (args.size() == 3) {

			// Case 1: Year, Month, Day is not supported
			if ((args.get(0).getSqlType() == SqlType.Int && args.get(1).getSqlType() == SqlType.Int
					&& args.get(2).getSqlType() == SqlType.Int)) {
				// Three Int arguments are always refused. The getOrgiginalSqlType check only
				// changes the label in the message, which is capitalised when any argument's type
				// there is Field.
				if ((args.get(0).getOrgiginalSqlType() == SqlType.Field
						|| args.get(1).getOrgiginalSqlType() == SqlType.Field
						|| args.get(2).getOrgiginalSqlType() == SqlType.Field)) {
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
							"date(Year, Month, Day)", "Impala"));
				}
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
						"date(year, month, day)", "Impala"));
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
				// these checks always throws with the expected type, the actual type and the
				// 1-based position.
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
