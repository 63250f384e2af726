/*
 * Renders the variance aggregate for Teradata as VAR_SAMP over its single argument converted to
 * FLOAT, and rejects any other argument count.
 */
package com.qualara.ae.sql.function.teradata.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlVariance;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlVariance extends SqlVariance {

    @Override
    public String toSql() {

        // Check that there is an single argument
        if( args != null && args.size() == 1 ) {
            String arg = args.get(0).toSql();
            // For an argument rendered as qty, this yields VAR_SAMP(qty (FLOAT)), the sample
            // variance, whose divisor is n−1.
            return String.format(SQL_VARIANCE_PATTER, arg);
        }
        else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    private static String SQL_VARIANCE_PATTER = "VAR_SAMP(%s (FLOAT))";
}
