/*
 * Renders the bitwise XOR of two Int arguments using PostgreSQL's # operator and reports Int as
 * its result type. The argument count is checked before either type, and the first argument's type
 * before the second's.
 */
package com.qualara.ae.sql.function.postgresql.bits;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * PostgreSQL implementation of bitwise xor operator on integral types
 */
public class PostgresqlSqlBitXor extends SqlFunctionDef {

	/**
	 * In PostgreSQL, # is XOR on integers; 12 # 10 (1100 # 1010) yields 0110 = 6.
	 */
	private final String SQL_BITXOR = "(%s # %s)";
	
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
				// Position 2 is reported only after the first argument has passed its check.
				throw new SqlFunctionException( new LocMsg( SqlFuncdefMessages.INVALID_ARG_TYPE,  SqlArgumentDef.SqlType.Int,argType,"2"));
			}
			
			return String.format( SQL_BITXOR, args.get( 0 ).toSql(),args.get( 1 ).toSql() );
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
		return "bitXor";
	}
		
}
