package com.qualara.ae.sql.function.teradata.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * alphaBefore (Function)
 * 
 * Determines whether one string is ahead of another alphabetically, 
 * using the database's string comparison. Equal strings count as ahead.
 * 
 * Syntax 
 * alphaBefore(substring1,substring2)
 * substring1: Character. Specifies the string to check for in substring2. 
 * substring2: Character. The string to compare to substring1. 
 * 
 */
public class TeradataSqlAlphaBefore extends SqlFunctionDef {
	
	/**
	 * Uses <= rather than <, so equal strings count as ahead and return true. Collation and case
	 * rules are the database's own. If either side is NULL, the result is unknown.
	 */
	final private String SQL_ALPHABEFORE            = "(%s <= %s)";

	@Override
	public String toSql() {
		if (args==null || args.size()!=2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		SqlType type = args.get(0).getSqlType();
		// Both operands must be strings. The order is significant, because the first argument is
		// the left side of <=.
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
		}
		
		type = args.get(1).getSqlType();
		if (type != SqlType.Str) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
		}
		
		// The result is a bare boolean comparison, which matches the Bool type reported below.
		return String.format(SQL_ALPHABEFORE, args.get(0).toSql(), args.get(1).toSql());
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}

	@Override
	public String getName() {
		return "alphaBefore";
	}
}
