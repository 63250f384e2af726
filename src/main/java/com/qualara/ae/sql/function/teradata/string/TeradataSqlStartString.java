/*
 * Renders startString, the first n characters of a string, as a Teradata CASE around SUBSTR, with
 * the integer count as the first argument and the string as the second.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Represents a(n) {@code startString}
 * function.
 *
 */
public class TeradataSqlStartString extends SqlFunctionDef{
	
	/**
	 * A negative count yields NULL; otherwise SUBSTR runs from position 1 for count characters, so
	 * count 3 on 'abcdef' gives 'abc'.
	 */
	private final String SQL_STARTSTRING = "CASE WHEN %s < 0 THEN NULL ELSE SUBSTR(%s,1, %s) END";
	@Override
	public String toSql() {
		// A null list or any count other than two raises INVALID_ARG_NUMBER before either argument
		// is read.
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType firstArgType = args.get(0).getSqlType();
			if (SqlArgumentDef.SqlType.Int != firstArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Int, firstArgType, "1"));
			}
			SqlArgumentDef.SqlType secondArgType = args.get(1).getSqlType();
			if (SqlArgumentDef.SqlType.Str != secondArgType) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlArgumentDef.SqlType.Str, secondArgType, "2"));
			}
			// The count's SQL text is placed twice, in the sign test and as SUBSTR's length, so an
			// expression argument appears in both places.
			String first = args.get(0).toSql();
			String second = args.get(1).toSql();
			return String.format(SQL_STARTSTRING, first, second, first);
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Str;
	}

	@Override
	public String getName() {
		return "startString";
	}
}
