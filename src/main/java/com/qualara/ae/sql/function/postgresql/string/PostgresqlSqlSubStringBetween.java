/*
 * Builds a PostgreSQL expression that returns the part of a string between a start and an end
 * position. It first requires exactly three arguments, in the order start (Int), end (Int) and
 * string (Str), and then puts their SQL into a CASE template.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlSubStringBetween extends SqlFunctionDef {

	// start is zero-based and inclusive, end is exclusive; out-of-range bounds yield NULL
	private final String SQL_SUBSTRINGBETWEEN = "CASE WHEN %s < 0 OR %s > %s OR %s > CHAR_LENGTH(%s) THEN NULL ELSE SUBSTRING(%s FROM (%s + 1)::INTEGER FOR (%s - %s)::INTEGER) END";
	
	@Override
	public String toSql() {
		// The argument count is checked before any args.get call, so a null or wrong-sized list
		// fails with a message rather than an index error.
		if (args == null || args.size() != 3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		if (type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
		}
		
		type = args.get(1).getSqlType();
		if (type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
		}
		
		type = args.get(2).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "3"));
		}
		
		String strArg = args.get(2).toSql();
		String startArg = args.get(0).toSql();
		String endArg = args.get(1).toSql();
		
		// Start fills four slots, end three and the string two; for example, start 1, end 3 and
		// 'hello' give SUBSTRING('hello' FROM 2 FOR 2), which is 'el'.
		return String.format(SQL_SUBSTRINGBETWEEN, startArg, startArg, endArg, endArg, strArg, strArg, startArg, endArg, startArg);
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "subStringBetween";
	}
}
