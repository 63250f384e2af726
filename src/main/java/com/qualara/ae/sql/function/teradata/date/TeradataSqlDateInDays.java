/*
 * Turns one Date or Timestamp argument into a Teradata integer count of days from the fixed date
 * in the template. It throws unless there is exactly one argument of an accepted type.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlDateInDays extends SqlFunctionDef {

	/**
	 * The DATE cast drops any time of day, so a Timestamp counts the same as its day's Date.
	 * Earlier dates give negative counts.
	 */
	private final String SQL_DATEINDAYS = "(CAST (%s AS DATE) - DATE '1970-01-01')";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlType type = args.get(0).getSqlType();
			if (!(type == SqlArgumentDef.SqlType.Date || type == SqlArgumentDef.SqlType.Timestamp)) {

				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						type, "1"));
			}
			return String.format(SQL_DATEINDAYS, args.get(0).toSql());
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "dateInDays";
	}

}
