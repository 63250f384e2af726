/*
 * Renders a MySQL sample standard deviation by wrapping the single argument's SQL in STDDEV_SAMP,
 * rejecting a null or wrong-size argument list before any argument is rendered.
 */
package com.qualara.ae.sql.function.mysql.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.aggregate.SqlSDev;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlSDev extends SqlSDev

{
    private final static String SDEV = "STDDEV_SAMP(%s)";

    @Override
    public String toSql () {
        if (this.args == null || this.args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        String arg = this.args.get(0).toSql();
        // An argument rendering as price yields STDDEV_SAMP(price).
        return String.format(SDEV, arg);
    }

}
