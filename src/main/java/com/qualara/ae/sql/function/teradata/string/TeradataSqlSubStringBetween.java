/*
 * Renders subStringBetween as a Teradata CASE over SUBSTR, taking a zero-based start, a zero-based
 * stop and a string. It returns NULL for a negative start, a start after the stop, or a stop
 * beyond the string's length. toSql requires exactly three arguments typed Int, Int and Str.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code subStringBetween}
 * function.
 *
 */
public class TeradataSqlSubStringBetween extends SqlFunctionDef{
	
	/**
	 * SUBSTR begins at start + 1 for one-based indexing, and its length (stop + 1) - (start + 1)
	 * equals stop - start, so the character at stop is excluded; start 1, stop 4 on 'abcdef' gives
	 * SUBSTR('abcdef', 2, 3) = 'bcd'.
	 */
	private final String SQL_SUBSTRINGBETWEEN = "CASE WHEN %s < 0 OR %s>%s OR (%s)>CHARACTERS(%s) THEN NULL ELSE SUBSTR(%s, (%s + 1), (%s + 1) - (%s + 1)) END";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType firstArgType = args.get(0).getSqlType();
			if (SqlArgumentDef.SqlType.Int != firstArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Int, firstArgType, "1"));
			}
			SqlArgumentDef.SqlType secondArgType = args.get(1).getSqlType();
			if (SqlArgumentDef.SqlType.Int != secondArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Int, secondArgType, "2"));
			}
			SqlArgumentDef.SqlType thirdArgType = args.get(2).getSqlType();
			if (SqlArgumentDef.SqlType.Str != thirdArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, thirdArgType, "3"));
			}
			// The string is read first, but the arguments keep their positional meaning: index 0
			// is start, 1 is stop and 2 is the string.
			String str = args.get(2).toSql();
			String start = args.get(0).toSql();
			String stop = args.get(1).toSql();
			// Placeholders run start, start, stop, stop and string for the NULL tests, then
			// string, start, stop and start for SUBSTR.
			return String.format(SQL_SUBSTRINGBETWEEN, start, start, stop, stop, str, str, start, stop, start);
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName() {
		return "subStringBetween";
	}
}
