/*
 * Emits a Teradata expression that gives the zero-based position where the first string argument
 * ends the second, -1 when it does not, and NULL when either is NULL.
 */
package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlIsEndString extends SqlFunctionDef {

	/**
	 * The suffix candidate starts at 1 + CHARACTERS(str) - CHARACTERS(sub) and that start minus
	 * one is returned; 'lo' in 'hello' starts at 4, so the result is 3.
	 */
	final private String SQL_ISENDSTRING = "(CASE WHEN ((%s IS NULL) OR (%s IS NULL)) THEN NULL ELSE (CASE WHEN ( SUBSTR(%s,1+ CHARACTERS(%s)- CHARACTERS(%s), CHARACTERS(%s))=%s) THEN (1+ CHARACTERS(%s)- CHARACTERS(%s)) - 1 ELSE -1 END) END)";

	@Override
	public String toSql() {
		if (args==null || args.size()!=2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
		}

		type = args.get(1).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
		}

		// The first argument is the suffix sought and the second the string searched.
		String subStrArg = args.get(0).toSql();
		String strArg    = args.get(1).toSql();

		return String.format(SQL_ISENDSTRING, 
				subStrArg, strArg, 
				strArg, 
				strArg, subStrArg, 
				subStrArg, 
				subStrArg, 
				strArg, subStrArg);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "isEndString";
	}
}
