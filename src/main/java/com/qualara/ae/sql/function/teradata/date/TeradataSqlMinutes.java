/*
 * Renders Teradata SQL that extracts the minute field from one Time or Timestamp argument as an
 * Int. toSql accepts exactly one argument and rejects any other type with a message naming
 * argument 1. It then wraps that argument's own SQL in an EXTRACT.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The date function to extract the minutes part from the specified TIME or
 * TIMESTAMP
 */
public class TeradataSqlMinutes extends SqlFunctionDef {

	private final String SQL_MINUTES = "EXTRACT(MINUTE FROM %s)";

	@Override
	public String toSql() {
		// A null list or any count other than one falls through to the argument-number error.
		if ((null != args) && (args.size() == 1)) {

			SqlType sqlType = args.get(0).getSqlType();
			if (sqlType != SqlType.Time && sqlType != SqlType.Timestamp) {
				throw new SqlFunctionException(
						new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", sqlType, "1"));
			}
			return String.format(SQL_MINUTES, args.get(0).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "minutes";
	}
}
