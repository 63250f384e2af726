/*
 * Renders arg1 AND NOT arg2 for two Int arguments, which clears in the first every bit that is set
 * in the second, and reports Int as its result. The NOT is wrapped in a CASE that yields NULL for
 * a null second argument.
 */
package com.qualara.ae.sql.function.postgresql.bits;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * PostgreSQL implementation of bitwise and not operator on integral types
 */
public class PostgresqlSqlBitAndNot extends SqlFunctionDef {

	private final String SQL_BITAND = "(%s & %s)";
	/**
	 * Both placeholders take the same text, so the second argument's SQL appears twice in the
	 * output.
	 */
	private final String SQL_BITNOT = "CASE WHEN %s IS NULL THEN NULL ELSE (~%s) END";
	
	@Override
	public String toSql() {
		
		if ( args != null && args.size() == 2 ) {
			//argument 1 validation
			SqlArgumentDef.SqlType argType = args.get( 0 ).getSqlType();
			if ( argType != SqlArgumentDef.SqlType.Int ) {
				throw new SqlFunctionException( new LocMsg( SqlFuncdefMessages.INVALID_ARG_TYPE,  SqlArgumentDef.SqlType.Int,argType,"1"));
			}
			argType = args.get( 1 ).getSqlType();
			if ( argType != SqlArgumentDef.SqlType.Int ) {
				throw new SqlFunctionException( new LocMsg( SqlFuncdefMessages.INVALID_ARG_TYPE,  SqlArgumentDef.SqlType.Int,argType,"2"));
			}
			
			String arg1 = args.get( 0 ).toSql();
			String arg2 = args.get( 1 ).toSql();
			
			// 12 & ~10 keeps the bits of 1100 that are not in 1010, giving 0100 = 4.
			return String.format( SQL_BITAND, arg1,String.format(SQL_BITNOT,arg2,arg2) );
		} else {
			throw new SqlFunctionException( new LocMsg( SqlFuncdefMessages.INVALID_ARG_NUMBER ) );
		}
	}
	
	@Override
	public SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	} 
	
	@Override
	public String getName() {
		return "bitAndNot";
	}
	
}
