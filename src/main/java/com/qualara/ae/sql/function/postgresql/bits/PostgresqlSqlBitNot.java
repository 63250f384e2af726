/*
 * Renders the bitwise NOT of a single argument, accepting Int or Nothing, and reports Int as its
 * result. A null input gives NULL through the CASE.
 */
package com.qualara.ae.sql.function.postgresql.bits;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * PostgreSQL implementation of bitwise not operator on integral types
 */
public class PostgresqlSqlBitNot extends SqlFunctionDef {

	private final String SQL_BITNOT = "CASE WHEN %s IS NULL THEN NULL ELSE (~%s) END";
	
	@Override
	public String toSql() {
		
		if ( args != null && args.size() == 1 ) {
			//argument 1 validation			
			SqlArgumentDef.SqlType argType = args.get( 0 ).getSqlType();
			// A Nothing-typed argument also passes here, though the error message names only Int
			// as expected.
			if ( argType != SqlArgumentDef.SqlType.Int && argType != SqlArgumentDef.SqlType.Nothing) {
				throw new SqlFunctionException( new LocMsg( SqlFuncdefMessages.INVALID_ARG_TYPE,  SqlArgumentDef.SqlType.Int,argType,"1"));
			}
			
			String arg1 = args.get( 0 ).toSql();
			
			// The argument's SQL is inserted twice, once for the null check and once under ~; ~5
			// gives -6 in two's complement.
			return String.format( SQL_BITNOT,arg1,arg1 );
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
		return "bitNot";
	}
	
}
