/*
 * Gives the weekday of one Date or Timestamp argument as an Int, numbered from 1 for Sunday to 7
 * for Saturday. A null list, a wrong count or any other type throws SqlFunctionException.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

@SuppressWarnings("serial")
public class PostgresqlSqlDayOfWeek extends SqlFunctionDef {
    /**
     * DOW yields 0 for Sunday through 6 for Saturday, so adding 1 moves the range to 1 through 7,
     * and a Saturday gives 6 + 1 = 7. The cast to TIMESTAMP lets Date and Timestamp arguments
     * share one template.
     */
    private final String SQL_DAYOFWEEK = "EXTRACT(DOW FROM CAST(%s AS TIMESTAMP)) + 1";

    @Override
    public String toSql() {
        if (null == args || args.size() != 1) {
            // there should be only 1 parameter
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        }
        SqlType type = args.get(0).getSqlType();

        if (type != SqlType.Date && type != SqlType.Timestamp) {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
        }

        return String.format(SQL_DAYOFWEEK, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "dayOfWeek";
    }
}
