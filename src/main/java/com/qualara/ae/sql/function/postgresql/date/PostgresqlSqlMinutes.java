/*
 * Translates the one-argument minutes function into PostgreSQL EXTRACT(MINUTE ...), returning the
 * minute field from 0 to 59 as Int.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlMinutes extends SqlFunctionDef {

    private final String SQL_MINUTES = "EXTRACT(MINUTE FROM %s)";

    @Override
    public String toSql() {
        // A missing or non-single argument list fails first. After that, any type other than Time
        // or Timestamp fails naming argument 1, so Date arguments are rejected.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
            SqlType type = this.args.get(0).getSqlType();
            if (type != SqlType.Time && type != SqlType.Timestamp) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type, "1"));
            } else {
                return String.format(SQL_MINUTES, args.get(0).toSql());
            }
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "minutes";
    }

}
