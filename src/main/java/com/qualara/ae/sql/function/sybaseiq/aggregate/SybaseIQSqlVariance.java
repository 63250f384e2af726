/*
 * Renders a Sybase IQ variance by wrapping the single argument's SQL in VARIANCE, after rejecting
 * a null or non-single argument list.
 */
package com.qualara.ae.sql.function.sybaseiq.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlVariance;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom class for Sybase IQ version.
 *
 */
public class SybaseIQSqlVariance extends SqlVariance{
	private final String SQL_VARIANCE = "VARIANCE(%s)"; //$NON-NLS-1$
	
    @Override
    public String toSql() {
        // The check runs before args.get(0), so an empty list fails with the localized count
        // message rather than an index error.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        return String.format(SQL_VARIANCE, args.get(0).toSql());
    }
}
