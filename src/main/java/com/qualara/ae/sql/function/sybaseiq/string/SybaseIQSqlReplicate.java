/*
 * Renders "replicate" as Sybase IQ REPEAT with a Str result. The function takes the count first
 * and the string second, while REPEAT wants the string first, so toSql validates in the function's
 * order and swaps when formatting.
 */
package com.qualara.ae.sql.function.sybaseiq.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlReplicate extends SqlFunctionDef {
	private final String SQL_REPLICATE = "REPEAT(%s, %s)";
	
	@Override
	public String toSql() {
		if(args == null || args.size() != 2)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		
		SqlType arg0Type = args.get(0).getSqlType();
		// Checks run in argument order, so a call with both arguments wrong reports only the
		// first.
		if (arg0Type != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, arg0Type, "1"));
		}
		
		// Example: replicate(3, 'ab') becomes REPEAT('ab', 3).
		SqlType arg1Type = args.get(1).getSqlType();
		if (arg1Type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, arg1Type, "2"));
		}
		
		// REPEAT takes the string first and the count second
		return String.format(SQL_REPLICATE, args.get(1).toSql(), args.get(0).toSql());
	}
	
	@Override
	public SqlType getSqlType(){
		return SqlType.Str;
	}
	
	@Override
	public String getName() {
		return "replicate";
	}
}
