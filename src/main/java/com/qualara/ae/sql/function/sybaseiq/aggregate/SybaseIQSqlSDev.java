/*
 * Renders a Sybase IQ sample standard deviation by wrapping the single argument's SQL in
 * STDDEV_SAMP, after rejecting a null or non-single argument list.
 */
package com.qualara.ae.sql.function.sybaseiq.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlSDev;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom class for sybaseIQ
 *
 */
public class SybaseIQSqlSDev extends SqlSDev{
	private final String SQL_SDEV = "STDDEV_SAMP(%s)"; //$NON-NLS-1$
	
	@Override
    public String toSql() {
        // Null or wrong-size args throws before args.get(0) runs.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        
        return String.format(SQL_SDEV, args.get(0).toSql());
    }
}
