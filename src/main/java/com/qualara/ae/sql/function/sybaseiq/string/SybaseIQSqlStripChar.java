/*
 * Renders "stripChar" as a CASE that removes every occurrence of one character from a string,
 * using REPLACE with an empty string, and gives NULL when the character argument is not exactly
 * one character long. Arguments are the Chr, then the Str.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlStripChar extends SqlFunctionDef {
	/**
	 * Example: 'x' and 'axbx' give REPLACE('axbx', 'x', '') = 'ab'; the character text appears
	 * twice, first in the length test.
	 */
	private final String SQL_STRIPCHAR = "CASE WHEN CHAR_LENGTH(%s) <> 1 THEN NULL ELSE REPLACE(%s, %s, '') END";
	
	@Override
	public String toSql() {
		if(args == null || args.size() != 2)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		
		SqlType argType = args.get(0).getSqlType();
		if(argType != SqlType.Chr)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, argType, "1"));
		
		argType = args.get(1).getSqlType();
		if(argType != SqlType.Str)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "2"));
		
		String strStripCharsList = args.get(0).toSql();
		String strStr = args.get(1).toSql();
		return String.format(SQL_STRIPCHAR, strStripCharsList, strStr, strStripCharsList);
	}
	
	@Override
	public SqlType getSqlType(){
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "stripChar";
	}

}
