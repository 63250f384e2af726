/*
 * Renders the standard-deviation aggregate for Teradata by wrapping its single argument's SQL in
 * STDDEV_SAMP after a FLOAT conversion.
 */
package com.qualara.ae.sql.function.teradata.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlSDev;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlSDev extends SqlSDev {

    @Override
    public String toSql() {
        if (args != null && args.size() == 1) {
            // For an argument rendered as price, the output is STDDEV_SAMP(price (FLOAT)); the
            // (FLOAT) suffix is Teradata's conversion syntax, so integer input is processed in
            // floating point.
            return String.format(SDEV, args.get(0).toSql());
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }
    
    // This uses SQL sample standard deviation
    private static String SDEV = "STDDEV_SAMP(%s (FLOAT))";
}
