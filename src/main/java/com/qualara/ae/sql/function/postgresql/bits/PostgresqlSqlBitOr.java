/*
 * Renders the bitwise OR of two Int arguments as a parenthesised PostgreSQL expression and reports
 * Int as its result type. The argument count is checked first, then the first and second types in
 * order, so only the first failure is reported.
 */
package com.qualara.ae.sql.function.postgresql.bits;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * PostgreSQL implementation of bitwise or operator on integral types
 */
public class PostgresqlSqlBitOr extends SqlFunctionDef {

	/**
	 * 12 | 10 (1100 | 1010) yields 1110 = 14; the outer parentheses keep precedence when the
	 * result is nested.
	 */
	private final String SQL_BITOR = "(%s | %s)";
	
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
			
			return String.format( SQL_BITOR, args.get( 0 ).toSql(),args.get( 1 ).toSql() );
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
		// Returns the name bitOr rather than the | operator used in the emitted SQL.
		return "bitOr";
	}
		
}
