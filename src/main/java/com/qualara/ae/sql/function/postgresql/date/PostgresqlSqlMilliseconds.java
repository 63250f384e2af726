/*
 * Produces the sub-second part of a Time or Timestamp in milliseconds for PostgreSQL, typed as
 * Int. The argument is rendered once and reused in two EXTRACT expressions whose difference leaves
 * only the fraction.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

// This function accepts different argument type
// return the milliseconds minus the whole seconds in milliseconds
public class PostgresqlSqlMilliseconds extends SqlFunctionDef {

    private final String SQL_MILLISECONDS = "EXTRACT(MILLISECONDS FROM %s)";

    private final String SQL_SECONDS = "EXTRACT(SECOND FROM %s)";
    private final String SQL_TRUNC = "TRUNC(%s)";
    
    @Override
    public String toSql() {
        // A wrong count is reported before the type is read, and non-time types name position 1.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
            SqlType type = this.args.get(0).getSqlType();
            if (type == SqlType.Time || type == SqlType.Timestamp) {
                String param = this.args.get(0).toSql();
                String sqlMilliseconds = String.format(SQL_MILLISECONDS, param);
                String sqlSeconds = String.format(SQL_TRUNC, String.format(SQL_SECONDS, param));
                // EXTRACT(MILLISECONDS) counts the whole seconds field including its fraction, so
                // subtracting the truncated seconds times 1000 keeps the remainder. For example,
                // 12.345 seconds gives 12345 - 12 * 1000 = 345.
                return String.format("(%s - %s * 1000)", sqlMilliseconds, sqlSeconds);
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type, "1"));
            }
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "milliseconds";
    }
}
