/*
 * Emits a Teradata expression returning the single character at a zero-based index of a string, or
 * NULL when the index is negative or not below the string's length.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlCharAt extends SqlFunctionDef {

	final private String SQL_CHARAT = "(CASE WHEN ((%s)<0 OR CHARACTERS(%s)<=(%s)) THEN NULL ELSE SUBSTR(%s, %s + 1, 1) END)";

	@Override
	public String toSql() {
		if(args == null || args.size() != 2){
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}

		// The string is the first argument and the index the second.
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
		}

		type = args.get(1).getSqlType();
		if (type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
		}

		String strArg = args.get(0).toSql();
		String intArg = args.get(1).toSql();
		
		// The index is shifted by one for SUBSTR's 1-based positions: 'abc' with 1 gives 'b', and
		// with 3 gives NULL.
		return String.format(SQL_CHARAT, intArg, strArg, intArg, strArg, intArg);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Chr;
	}

	@Override
	public String getName() {
		return "charAt";
	}
}
