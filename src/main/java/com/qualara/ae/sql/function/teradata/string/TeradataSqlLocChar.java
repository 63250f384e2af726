/*
 * Translates locChar into a Teradata CASE expression that finds a single character in a string,
 * searching from a zero-based offset. toSql requires exactly three arguments typed Chr, Int and
 * Str in that order. It then fills the template with their SQL text, repeating each several times.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code locChar}
 * function.
 *
 */
public class TeradataSqlLocChar extends SqlFunctionDef{

	/**
	 * NULL when the offset is past the last zero-based index; otherwise INDEX searches the tail
	 * after the offset, and a miss gives -1. Example: 'c' in 'abcabc' from offset 3 searches
	 * 'abc', INDEX gives 3, and 3 + 3 - 1 = 5; offset 6 gives 6 - 1 < 6, so NULL.
	 */
	private final String SQL_LOCCHAR = "(CASE WHEN CHARACTERS(%s) - 1 < (%s) THEN NULL WHEN INDEX(SUBSTR(%s, %s + 1),%s) - 1 < 0 THEN -1 ELSE INDEX(SUBSTR(%s, %s + 1),%s) + (%s) - 1 END)";
	
	@Override
	public String toSql() {
		if (args == null || args.size() != 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType firstArgType = args.get(0).getSqlType();
			if (SqlArgumentDef.SqlType.Chr != firstArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Chr, firstArgType, "1"));
			}
			SqlArgumentDef.SqlType secondArgType = args.get(1).getSqlType();
			if (SqlArgumentDef.SqlType.Int != secondArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Int, secondArgType, "2"));
			}
			SqlArgumentDef.SqlType thirdArgType = args.get(2).getSqlType();
			if (SqlArgumentDef.SqlType.Str != thirdArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, thirdArgType, "3"));
			}
			String chr = args.get(0).toSql();
			String first = args.get(1).toSql();
			String str = args.get(2).toSql();
			// Placeholders run str and offset for the bounds test, then str, offset and chr for
			// the miss test, the same three again for the hit, and the offset last.
			return String.format(SQL_LOCCHAR, str, first, str, first, chr, str, first, chr, first);
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "locChar";
	}
}
