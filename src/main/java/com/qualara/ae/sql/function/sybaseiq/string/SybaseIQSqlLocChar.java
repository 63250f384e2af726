/*
 * Translates "locChar" into a CASE expression that finds a character in a string, starting at a
 * 0-based position, and yields a 0-based index. toSql checks the three arguments in order (Chr,
 * Int, Str), renders each once, then splices those texts into the template, so the string appears
 * three times and the position four times.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlLocChar extends SqlFunctionDef {
	// Searches from the given 0-based position; -1 if not found, NULL if the position is past the end
	private final String SQL_LOCCHAR = "(CASE WHEN CHAR_LENGTH(%s) - 1 < (%s) THEN NULL WHEN LOCATE(SUBSTRING(%s,(%s) + 1), %s) = 0 THEN -1 " +
			"ELSE LOCATE(SUBSTRING(%s,(%s) + 1), %s) + (%s) - 1 END)";
	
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
		String strStartPosFromLeft = args.get(1).toSql();
		String strStr = args.get(2).toSql();
		// The list must match the nine %s slots in order: string, position, string, position,
		// char, string, position, char, position.
		return String.format(SQL_LOCCHAR, strStr, strStartPosFromLeft, strStr, strStartPosFromLeft, 
				strChr, strStr, strStartPosFromLeft, strChr, strStartPosFromLeft);
	}
	
	@Override
	public SqlType getSqlType(){
		return SqlType.Int;
	}
	
	@Override
	public String getName() {
		return "locChar";
	}
}
