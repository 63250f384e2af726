/*
 * Renders rTrim as Teradata TRIM(TRAILING FROM ...) over one string argument, overriding only
 * toSql of SqlRTrim.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlRTrim;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code rTrim}
 * function.
 *
 */
public class TeradataSqlRTrim extends SqlRTrim{
	
	/**
	 * The template carries a space on each side, so the generated text comes padded when spliced
	 * into a larger expression.
	 */
	private final String SQL_RTRIM = " TRIM(TRAILING FROM %s) ";

	@Override
	public String toSql() {
		// Exactly one Str argument is required; any other count or type raises
		// SqlFunctionException.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
			if (SqlArgumentDef.SqlType.Str != argType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, argType, "1"));
			}
			return String.format(SQL_RTRIM, args.get(0).toSql());
		}
	}
}
