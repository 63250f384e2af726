/*
 * Renders "startString", the first n characters of a string, as a CASE around SUBSTRING from
 * position 1, with NULL for a negative count. Arguments are the Int count, then the Str, validated
 * in that order.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlStartString extends SqlFunctionDef {
	/**
	 * Example: count 3 on 'abcde' gives SUBSTRING('abcde', 1, 3) = 'abc'; the count text appears
	 * twice, once in the test and once as the length.
	 */
	private final String SQL_STARTSTRING = "CASE WHEN %s < 0 THEN NULL ELSE SUBSTRING(%s, 1, (%s)) END";
	
	@Override
	public String toSql() {
		if(args == null || args.size() != 2)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		
		SqlType argType = args.get(0).getSqlType();
		if(argType != SqlType.Int)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, argType, "1"));
		
		argType = args.get(1).getSqlType();
		if(argType != SqlType.Str)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "2"));
		
		String strLength = args.get(0).toSql();
		String strStr	= args.get(1).toSql();
		return String.format(SQL_STARTSTRING, strLength, strStr, strLength);
	}
	
	@Override
	public SqlType getSqlType(){
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "startString";
	}
}
