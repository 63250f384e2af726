/*
 * Renders subString(start, length, string) as a Netezza CASE expression over SUBSTR, with a
 * zero-based start. toSql requires exactly three arguments typed Int, Int, Str in that order, and
 * throws SqlFunctionException otherwise. A negative start or length, or a range running past the
 * string's end, yields NULL rather than a truncated result.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Netezza SQL function Substring
 */
public class NetezzaSqlSubString extends SqlFunctionDef {
	/**
	 * Slots take start, length, start, length, string, string, start, length. The +1 converts to
	 * SUBSTR's one-based position. For example, start 2 and length 3 on 'abcdef' give
	 * SUBSTR('abcdef', 3, 3) = 'cde', while start 4 gives 7 > 6 and so NULL.
	 */
	private static final String SQL_SUBSTRING = "CASE WHEN %s < 0 OR %s < 0 OR (%s + %s)> LENGTH(%s) THEN NULL ELSE SUBSTR(%s, %s+1, %s) END";

	@Override
	public String toSql() {
		if (args != null && args.size() == 3) {
			SqlType start = args.get(0).getSqlType();
			if (start != SqlType.Int)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, start, "1"));
			SqlType length = args.get(1).getSqlType();
			if (length != SqlType.Int)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, length,"2"));
			SqlType string = args.get(2).getSqlType();
			if (string != SqlType.Str)
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, string, "3"));
			// Each argument's SQL is built once and repeated wherever the template needs it, so
			// argument expressions appear several times in the output.
			String startPosition = args.get(0).toSql();
			String lengthValue = args.get(1).toSql();
			String stringValue = args.get(2).toSql();
			return String.format(SQL_SUBSTRING, startPosition,lengthValue,startPosition,lengthValue,stringValue,stringValue,startPosition,lengthValue);
		}
		// Reached for a null list or any argument count other than three.
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "subString";
	}
}
