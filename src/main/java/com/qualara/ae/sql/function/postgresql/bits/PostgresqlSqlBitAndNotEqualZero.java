/*
 * Renders a boolean test that two Int arguments share at least one set bit. It first checks the
 * argument count, then that each argument is Int, in order.
 */
package com.qualara.ae.sql.function.postgresql.bits;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.bit.SqlBitAndNotEqualZero;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * PostgreSQL implementation of bitwise and not equal zero operator on integral types
 */
public class PostgresqlSqlBitAndNotEqualZero extends SqlBitAndNotEqualZero {

	/**
	 * 12 & 10 is 8, so the test is true; 12 & 3 is 0, so it is false.
	 */
	private final String SQL_BITANDNOTEQUALZERO = "((%s & %s) <> 0)";
	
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
				// This reports position 2; a bad first argument would already have thrown above.
				throw new SqlFunctionException( new LocMsg( SqlFuncdefMessages.INVALID_ARG_TYPE,  SqlArgumentDef.SqlType.Int,argType,"2"));
			}
			
			return String.format( SQL_BITANDNOTEQUALZERO, args.get( 0 ).toSql(),args.get( 1 ).toSql() );
		} else {
			throw new SqlFunctionException( new LocMsg( SqlFuncdefMessages.INVALID_ARG_NUMBER ) );
		}
		
	}
	
}
