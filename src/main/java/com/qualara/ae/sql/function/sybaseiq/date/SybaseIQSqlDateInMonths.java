/*
 * Builds the Sybase IQ SQL for dateInMonths, typed Real. The result is a fractional count of
 * months since the epoch date for one Date or Timestamp argument. The count and type checks match
 * the other day-based functions.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlDateInMonths extends SqlFunctionDef {

    // Days since 1970-01-01 divided by an average month of 30.4375 days
    private final String SQL_DATEINMONTHS = "(DAYS(DATE('1970-01-01'), DATE(%s)) * 0.032854209445585216)";

    @Override
    public String getName() {
        return "dateInMonths";
    }

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlType type = args.get(0).getSqlType();
        if (type != SqlType.Date && type != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
        }

        return String.format(SQL_DATEINMONTHS, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

}
