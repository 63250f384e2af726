/*
 * Renders "strMember" as a CASE that gives the 0-based position of a one-character search value
 * within a string, or NULL when the search value is not exactly one character long. Arguments are
 * the Chr search value, then the Str.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlStrMember extends SqlFunctionDef {
	/**
	 * LOCATE is 1-based and returns 0 on a miss, so subtracting 1 turns 'c' in 'abc' from 3 into 2
	 * and a miss into -1.
	 */
	private final String SQL_STRMEMBER = "CASE WHEN CHAR_LENGTH(%s) <> 1 THEN NULL ELSE LOCATE(%s, %s) - 1 END";
	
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
		
		String strSearchStr = args.get(0).toSql();
		String strStr = args.get(1).toSql();
		return String.format(SQL_STRMEMBER, strSearchStr, strStr, strSearchStr);
	}
	
	@Override
	public SqlType getSqlType(){
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "strMember";
	}
}
