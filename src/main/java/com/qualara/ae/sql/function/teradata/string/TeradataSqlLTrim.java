/*
 * Renders the lTrim function as a Teradata TRIM(LEADING FROM ...) expression over a single string
 * argument, overriding only toSql of SqlLTrim.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlLTrim;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code lTrim}
 * function.
 *
 */
public class TeradataSqlLTrim extends SqlLTrim{
	
	private final String SQL_LTRIM = "TRIM(LEADING FROM %s)";
	
	@Override
	public String toSql() {
		// Exactly one argument is accepted; a null list or any other count raises
		// INVALID_ARG_NUMBER, and a non-Str argument raises INVALID_ARG_TYPE naming position 1.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
			if (SqlArgumentDef.SqlType.Str != argType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, argType, "1"));
			}
			return String.format(SQL_LTRIM, args.get(0).toSql());
		}
	}
}
