/*
 * Renders "subStringBetween" as SUBSTRING over a 0-based range from a start up to, but not
 * including, an end. It gives NULL when the start is negative, the start exceeds the end, or the
 * end is past the string length. Arguments are the Int start, the Int end, then the Str.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlSubStringBetween extends SqlFunctionDef {
	/**
	 * Example: start 1, end 3 on 'abcde' passes all tests and gives SUBSTRING('abcde', 2, 2) =
	 * 'bc'; a start equal to the end asks for length 0.
	 */
	private final String SQL_SUBSTRINGBETWEEN = "CASE WHEN %s < 0 OR %s > %s OR %s > CHAR_LENGTH(%s) " +
			"THEN NULL ELSE SUBSTRING(%s, (%s + 1), (%s - %s)) END";
	
	@Override
	public String toSql() {
		if(args == null || args.size() != 3)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		
		SqlType argType = args.get(0).getSqlType();
		if(argType != SqlType.Int)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, argType, "1"));
		
		argType = args.get(1).getSqlType();
		if(argType != SqlType.Int)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, argType, "2"));
		
		argType = args.get(2).getSqlType();
		if(argType != SqlType.Str)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "3"));
		
		String strRangeExprStart = args.get(2).toSql();
		String strRangeStart = args.get(0).toSql();
		String strRangeEnd = args.get(1).toSql();
		// The string is the third argument but fills the fifth and sixth slots, so this list
		// follows template position, not argument order.
		return String.format(SQL_SUBSTRINGBETWEEN, strRangeStart, strRangeStart, strRangeEnd, strRangeEnd, 
				strRangeExprStart, strRangeExprStart, strRangeStart, strRangeEnd, strRangeStart);
	}
	
	@Override
	public SqlType getSqlType(){
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "subStringBetween";
	}
}
