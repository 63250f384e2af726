/*
 * Renders the sample standard deviation aggregate as Oracle STDDEV_SAMP over the SQL of its one
 * argument.
 */
package com.qualara.ae.sql.function.oracle.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlSDev;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Oracle Function sdev
 */
public class OracleSqlSDev extends SqlSDev {

    private static final String SDEV = "STDDEV_SAMP(%s)";
    
    @Override
    public String toSql() {

        // A null list or any count other than one throws an argument-count error, so no SQL is
        // produced.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        String arg = args.get(0).toSql();
        return String.format(OracleSqlSDev.SDEV, arg);
    }
}
