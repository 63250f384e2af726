/*
 * Converts one Date or Timestamp argument into a whole number of days since the Unix epoch,
 * reported as Int. A null list, a wrong count or any other type throws SqlFunctionException.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

@SuppressWarnings("serial")
public class PostgresqlSqlDateInDays extends SqlFunctionDef {
    /**
     * The cast to DATE drops any time of day before subtracting. PostgreSQL date minus date gives
     * an integer day count, so values before the epoch come out negative.
     */
    private final String SQL_DATEINDAYS = "(CAST (%s AS DATE) - DATE '1970-01-01')";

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

        return String.format(SQL_DATEINDAYS, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "dateInDays";
    }
}
