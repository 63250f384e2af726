/*
 * Translates the one-argument hours function into a PostgreSQL EXTRACT(HOUR ...) expression. It
 * accepts only a Time or Timestamp argument and reports its result type as Int.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlHours extends SqlFunctionDef {

    private final String SQL_HOUR = "EXTRACT(HOUR FROM %s)";

    @Override
    public String toSql() {
        // A missing list or any count other than one fails before the argument is inspected. A
        // wrong type reports the accepted types, the actual type and position 1.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
            SqlType type = this.args.get(0).getSqlType();
            if (type == SqlType.Time || type == SqlType.Timestamp) {
                return String.format(SQL_HOUR, args.get(0).toSql());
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
        return "hours";
    }

}
