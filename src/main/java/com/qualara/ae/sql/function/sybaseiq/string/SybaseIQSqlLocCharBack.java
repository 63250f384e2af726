/*
 * Translates "locCharBack" into a CASE expression that searches a tail of the string for a
 * character, with the offset counted from the right. Arguments are checked as Chr, Int, Str,
 * rendered once each, and spliced into twelve template slots, so the string text appears six times
 * and the offset four times.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlLocCharBack extends SqlFunctionDef {
	/**
	 * The search starts at CHAR_LENGTH - pos, 1-based. Example: 'abcab', pos 1, gives SUBSTRING
	 * from 4, 'ab'; finding 'a' gives 1 + 5 - 1 - 2 = 3.
	 */
	private final String SQL_LOCCHAR = "(CASE WHEN CHAR_LENGTH(%s) - 1 < (%s) THEN NULL WHEN LOCATE(SUBSTRING(%s," +
			"CHAR_LENGTH(%s) - (%s)), %s) = 0 THEN -1 " +
			"ELSE LOCATE(SUBSTRING(%s,CHAR_LENGTH(%s) - (%s)), %s) + CHAR_LENGTH(%s) - (%s) - 2 END)";
	
	@Override
	public String toSql() {
		if(args == null || args.size() != 3)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		
		SqlType argType = (SqlType)args.get(0).getSqlType();
		if(argType != SqlType.Chr)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, argType, "1"));
		
		argType = (SqlType)args.get(1).getSqlType();
		if(argType != SqlType.Int)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, argType, "2"));
		
		argType = (SqlType)args.get(2).getSqlType();
		if(argType != SqlType.Str)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "3"));
		
		String strChr = args.get(0).toSql();
		String strStartPosFromRight = args.get(1).toSql();
		String strStr = args.get(2).toSql();
		// Slot order is string, offset, string, string, offset, char, string, string, offset,
		// char, string, offset; any template change means recounting this list.
		return String.format(SQL_LOCCHAR, strStr, strStartPosFromRight, strStr, strStr, strStartPosFromRight, 
				strChr,strStr, strStr, strStartPosFromRight, strChr, strStr, strStartPosFromRight);
	}
	
	@Override
	public SqlType getSqlType(){
		return SqlType.Int;
	}
	
	@Override
	public String getName() {
		return "locCharBack";
	}
}
