/*
 * Builds a Teradata expression that returns the last character of one string argument, or NULL
 * when the string is empty.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code last}
 * function.
 *
 */
public class TeradataSqlLast extends SqlFunctionDef{
	
	/**
	 * SUBSTR starting at CHARACTER_LENGTH with length 1 takes the final character, e.g. 'abc'
	 * gives SUBSTR('abc', 3, 1) = 'c'; the empty-string test comes first because the length there
	 * is 0.
	 */
	private final String SQL_LAST = "(CASE WHEN (%s)='' THEN NULL ELSE SUBSTR(%s, CHARACTER_LENGTH(%s) , 1) END)";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
			if (SqlArgumentDef.SqlType.Str != argType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, argType, "1"));
			}
			String str = args.get(0).toSql();
			// The argument's SQL text is inlined three times: once for the emptiness test and
			// twice in the SUBSTR call.
			return String.format(SQL_LAST, str, str, str);
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName() {
		return "last";
	}
}
