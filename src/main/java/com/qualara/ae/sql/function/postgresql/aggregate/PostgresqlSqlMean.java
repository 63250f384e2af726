/*
 * Renders the mean of one argument as PostgreSQL AVG with a real cast, and leaves Int arguments to
 * the parent's rendering.
 */
package com.qualara.ae.sql.function.postgresql.aggregate;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlMean;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlMean extends SqlMean {
	
	private static final String MEAN = "AVG(%s::real)";
	
	@Override
	public String toSql() {
		
		if ( args != null && args.size() == 1 ) {
			// Non-Int arguments are cast to real before averaging; an Int argument takes the
			// parent's rendering unchanged.
			if ( args.get( 0 ).getSqlType() != SqlType.Int ) {
				return String.format( MEAN, args.get( 0 ).toSql() );
			}
			return super.toSql();
		} else {
			throw new SqlFunctionException( new LocMsg( SqlFuncdefMessages.INVALID_ARG_NUMBER ) );
		}
	}
	
}
