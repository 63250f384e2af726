/*
 * Renders a Sybase IQ count of non-null values for one argument: after checking the argument
 * count, it picks a SUM-of-CASE template or a cast template by the argument's type and fills it
 * with the argument's SQL.
 */
package com.qualara.ae.sql.function.sybaseiq.aggregate;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlCountNonNulls;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom class for Sybase IQ version.
 *
 */
public class SybaseIQSqlCountNonNulls extends SqlCountNonNulls {
	/**
	 * Adds 1 per non-null row and 0 per null row, so values 5, NULL, 7 sum to 2.
	 */
	private final String SQL_COUNTNULLS_CASE = " SUM(CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END) "; //$NON-NLS-1$
	
	// when argument is null value, we should convert to type INTEGER
	private final String SQL_COUNTNULLS_NULL = "CAST(%s AS INTEGER)"; //$NON-NLS-1$
	
	@Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // An argument of type Nothing takes the cast template instead.
        if( args.get(0).getSqlType() == SqlType.Nothing ){
            return String.format(SQL_COUNTNULLS_NULL, args.get(0).toSql());
        }else{
            return String.format(SQL_COUNTNULLS_CASE, args.get(0).toSql());
        }
        
    }
}
