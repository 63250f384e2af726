/*
 * Builds the Sybase IQ SQL for dateInWeeks, typed Real. The result is a fractional count of weeks
 * since the epoch date for one Date or Timestamp argument. Other counts or types throw
 * SqlFunctionException.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlDateInWeeks extends SqlFunctionDef {

    // Days since 1970-01-01 divided by 7
    private final String SQL_DATEINWEEKS = "(DAYS(DATE('1970-01-01'), DATE(%s)) * 0.142857142857142857)";

    @Override
    public String getName() {
        return "dateInWeeks";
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

        return String.format(SQL_DATEINWEEKS, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

}
