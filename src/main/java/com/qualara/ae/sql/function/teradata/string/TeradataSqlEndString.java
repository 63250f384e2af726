/*
 * Emits a Teradata expression returning the last maxLength characters of a string; toSql() checks
 * for two arguments, an integer length first and a string second, and fills the template.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Returns NULL for a negative maxLength instead of passing it to SUBSTR().
 */
public class TeradataSqlEndString extends SqlFunctionDef {

	/**
	 * SUBSTR starts at CHARACTERS(s) - (n) + 1 and takes n characters: for 'hello' and 3 that is
	 * SUBSTR('hello', 3, 3), i.e. 'llo'.
	 */
	final private String SQL_ENDSTRING = "(CASE WHEN %s < 0 THEN NULL ELSE SUBSTR(%s, CHARACTERS(%s) - (%s) + 1, (%s)) END)";

	@Override
	public String toSql() {
		if (args==null || args.size()!=2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
		}

		type = args.get(1).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
		}

		String strArg    = args.get(1).toSql();
		String maxLength = args.get(0).toSql();

		// The SQL for maxLength appears three times and the string's twice, matching the
		// template's placeholders in order.
		return String.format(SQL_ENDSTRING, maxLength, strArg, strArg, maxLength, maxLength);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "endString";
	}
}
