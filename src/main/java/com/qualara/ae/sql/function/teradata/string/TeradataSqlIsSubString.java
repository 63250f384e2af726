/*
 * Translates the isSubString function into a Teradata SQL expression that gives the zero-based
 * position of one string inside another, with an optional integer start offset. toSql picks one of
 * two templates by argument count. It checks each argument's SqlType in order and throws
 * SqlFunctionException on the first mismatch, or when the count is not two or three. It then fills
 * the chosen template with each argument's own SQL text.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code isSubString}
 * function.
 *
 */
public class TeradataSqlIsSubString extends SqlFunctionDef{
	
	/**
	 * POSITION is one-based and yields 0 on a miss, so subtracting 1 gives a zero-based index, or
	 * -1 when absent; for example 'b' in 'abc' gives 2 - 1 = 1.
	 */
	private final String SQL_ISSUBSTRING = "POSITION(%s IN %s) - 1";
	
	/**
	 * The search starts after the offset by taking SUBSTR from offset + 1, then adds the offset
	 * back to the zero-based hit; for offset 2, 'c' in 'abcabc' searches 'cabc', INDEX gives 1,
	 * and 1 - 1 + 2 = 2, while a miss gives 0 - 1 < 0 and so -1.
	 */
	private final String SQL_ISSUBSTRING_NUM = "CASE WHEN INDEX(SUBSTR(%s, %s + 1),%s) - 1 < 0 THEN -1 ELSE INDEX(SUBSTR(%s, %s + 1),%s) - 1 + (%s) END";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
			// The three-argument form takes the substring first, the integer offset second and the
			// searched string third.
			if (args != null && args.size() == 3) {
				SqlArgumentDef.SqlType firstArgType = args.get(0).getSqlType();
				if (SqlArgumentDef.SqlType.Str != firstArgType) {
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, firstArgType, "1"));
				}
				SqlArgumentDef.SqlType secondArgType = args.get(1).getSqlType();
				if (SqlArgumentDef.SqlType.Int != secondArgType) {
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Int, secondArgType, "2"));
				}
				SqlArgumentDef.SqlType thirdArgType = args.get(2).getSqlType();
				if (SqlArgumentDef.SqlType.Str != thirdArgType) {
					throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, thirdArgType, "3"));
				}
				String subStr = args.get(0).toSql();
				String first = args.get(1).toSql();
				String str = args.get(2).toSql();
				// Placeholders are filled as searched string, offset and substring, then the same
				// three again for the ELSE branch, then the offset once more, so each argument's
				// SQL text appears two or three times.
				return String.format(SQL_ISSUBSTRING_NUM, str, first, subStr, str, first, subStr,first);
			}
			// Reached for a null list or for any argument count other than two or three.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType firstArgType = args.get(0).getSqlType();
			if (SqlArgumentDef.SqlType.Str != firstArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, firstArgType, "1"));
			}
			SqlArgumentDef.SqlType secondArgType = args.get(1).getSqlType();
			if (SqlArgumentDef.SqlType.Str != secondArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, secondArgType, "2"));
			}
			// In the two-argument form the first argument is the substring and the second is the
			// searched string, matching POSITION(sub IN str).
			return String.format(SQL_ISSUBSTRING, args.get(0).toSql(), args.get(1).toSql());
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "isSubString";
	}
}
