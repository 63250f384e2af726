/*
 * Builds the Sybase IQ SQL for dateInDays, typed Int. The result is the whole number of days from
 * the epoch date literal to one Date or Timestamp argument. A wrong count or type throws
 * SqlFunctionException.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlDateInDays extends SqlFunctionDef {

    /**
     * DATE() reduces a Timestamp to its date part, so the time of day never changes the count. A
     * value seven days after the epoch gives 7.
     */
    private final String SQL_DATEINDAYS = "DAYS(DATE('1970-01-01'), DATE(%s))";

    @Override
    public String getName() {
        return "dateInDays";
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

        return String.format(SQL_DATEINDAYS, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

}
