/*
 * Renders a PostgreSQL expression that counts the non-null values of its single argument. When
 * that argument is typed Nothing, it emits a plain integer cast instead. Any other argument count
 * throws.
 */
package com.qualara.ae.sql.function.postgresql.aggregate;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlCountNonNulls;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlCountNonNulls extends SqlCountNonNulls {
	
	/**
	 * Each row adds 1 unless the expression is null, so the values 3, NULL and 7 give 1 + 0 + 1 =
	 * 2.
	 */
	private final String      SQL_COUNTNULLS_CASE  = " SUM(CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END) ";
	private final String      SQL_COUNTNULLS_NULL  = "CAST(%s AS INTEGER)";
	
	@Override
	public String toSql() {
		if ( args != null && args.size() == 1 ) {
			if ( args.get( 0 ).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
				return String.format( SQL_COUNTNULLS_NULL, args.get( 0 ).toSql() );
			} else {
				return String.format( SQL_COUNTNULLS_CASE, args.get( 0 ).toSql() );
			}
		} else {
			throw new SqlFunctionException( new LocMsg( SqlFuncdefMessages.INVALID_ARG_NUMBER ) );
		}
	}
	
}
