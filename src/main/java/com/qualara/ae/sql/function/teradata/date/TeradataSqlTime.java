/*
 * Renders Teradata SQL that turns one Timestamp argument into a TIME by formatting it as HH:MI:SS
 * text and casting that text back. toSql branches on argument count: a single Timestamp succeeds,
 * while a single numeric argument or any other single type throws. Three arguments always throw,
 * with a string-specific message when all three are Str, and every other count throws too.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The dense function to convert argument to time and return the value as time.
 */
public class TeradataSqlTime extends SqlFunctionDef {

	private final String SQL_TIME_HMS = "CAST('%s:%s:%s' AS TIME)";

	/**
	 * The inner cast applies the HH:MI:SS format, VARCHAR(30) turns the result into text, and the
	 * outer cast parses that text as TIME, dropping the date and any fraction of a second.
	 */
	private final String SQL_TIME_TIMESTAMP = "CAST(CAST(CAST(%s AS FORMAT 'HH:MI:SS') AS VARCHAR(30)) AS TIME)";

	@Override
	public String toSql() {
		// Only a single Timestamp argument can be pushed back

		if (args.size() == 1) {
			if (args.get(0).getSqlType() == SqlType.Int || args.get(0).getSqlType() == SqlType.Real
					|| args.get(0).getSqlType() == SqlType.Num) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
			} else if (args.get(0).getSqlType() == SqlType.Timestamp) {
				return String.format(SQL_TIME_TIMESTAMP, args.get(0).toSql());
			} else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
			}
		} else if (args.size() == 3) {
			// The nested checks only choose the message: three Str arguments get the string error,
			// and any other mix gets the generic pushback error.
			if (args.get(0).getSqlType() == SqlType.Str) {
				if (args.get(1).getSqlType() == SqlType.Str) {
					if (args.get(2).getSqlType() == SqlType.Str) {
						throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
					}
				}
			}
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "time(Hour, Minute, Second)", "Teradata"));
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Time;
	}

	@Override
	public String getName() {
		return "time";
	}
}
