/*
 * Renders "subString", with a 0-based start and a length, as a Sybase IQ SUBSTRING, returning NULL
 * when either number is negative or the slice would run past the end. The first two arguments may
 * be Int or Real; the third must be Str.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlSubString extends SqlFunctionDef {
	/**
	 * Example: start 2, length 3 on 'abcdef': 2 + 3 = 5 is within 6, so SUBSTRING('abcdef', 3, 3)
	 * = 'cde'; start 4, length 3 gives 7 > 6 and NULL.
	 */
	private final String SQL_SUBSTRING = "CASE WHEN %s < 0 OR %s < 0 OR (%s + %s) > CHAR_LENGTH(%s) THEN NULL ELSE SUBSTRING(%s,(%s + 1), (%s)) END";
	
	@Override
	public String toSql() {
		if(args == null || args.size() != 3)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		
		SqlType argType = args.get(0).getSqlType();
		// A Real argument passes this check, and a rejected type is reported with Int as the
		// expected type.
		if(argType != SqlType.Int && argType != SqlType.Real)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, argType, "1"));
		
		argType = args.get(1).getSqlType();
		if(argType != SqlType.Int && argType != SqlType.Real)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, argType, "2"));
		
		argType = args.get(2).getSqlType();
		if(argType != SqlType.Str)
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "3"));
		
		String strStartPos	= args.get(0).toSql();
		String strLength	= args.get(1).toSql();
		String strStr		= args.get(2).toSql();
		return String.format(SQL_SUBSTRING, strStartPos, strLength, strStartPos, strLength, strStr, 
				strStr, strStartPos, strLength);
	}
	
	@Override
	public SqlType getSqlType(){
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "subString";
	}
}
