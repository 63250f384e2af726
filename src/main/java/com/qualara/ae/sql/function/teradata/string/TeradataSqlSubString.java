/*
 * Renders subString, taking a zero-based start, a length and a string, as a Teradata CASE that
 * returns NULL for out-of-range requests and SUBSTR otherwise. toSql requires exactly three
 * arguments typed Int, Int and Str before substituting their SQL text.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code subString}
 * function.
 *
 */
public class TeradataSqlSubString extends SqlFunctionDef{
	
	/**
	 * NULL when start or length is negative or when start + length runs past the end; SUBSTR then
	 * uses start + 1 because it is one-based. Example: start 1, length 3 on 'abcde' tests 4 > 5,
	 * which is false, and gives SUBSTR('abcde', 2, 3) = 'bcd'.
	 */
	private final String SQL_SUBSTRING = "CASE WHEN %s < 0 OR %s < 0 OR (%s + %s)> CHARACTERS(%s) THEN NULL ELSE SUBSTR(%s, (%s + 1), %s) END";
	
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
			String first = args.get(0).toSql();
			String second = args.get(1).toSql();
			String str = args.get(2).toSql();
			// Placeholders run start and length for the sign tests, then start, length and string
			// for the bounds test, then string, start and length for SUBSTR.
			return String.format(SQL_SUBSTRING, first, second, first, second, str, str, first, second);
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName() {
		return "subString";
	}
}
