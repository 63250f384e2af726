/*
 * Translates the one-argument seconds function into PostgreSQL EXTRACT(SECOND ...), choosing the
 * template by argument type and reporting Int.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

// This function accepts different argument type
// return the seconds of the argument, truncated for Timestamp
public class PostgresqlSqlSeconds extends SqlFunctionDef {

    /**
     * For a Time argument the extracted seconds keep any fractional part, such as 30.25.
     */
    private final String SQL_SECONDS_TIME = "EXTRACT(SECOND FROM %s)";

    private final String SQL_SECONDS_TIMESTAMP = "TRUNC(EXTRACT(SECOND FROM %s))";

    @Override
    public String toSql() {
        // An absent or non-single argument list fails before the type is read.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
            SqlType type = this.args.get(0).getSqlType();
            // Time and Timestamp get separate templates so that TRUNC cuts a Timestamp's fraction,
            // turning 30.75 into 30. Every other type fails naming position 1.
            if (type == SqlType.Time) {
                return String.format(SQL_SECONDS_TIME, args.get(0).toSql());
            } else if (type == SqlType.Timestamp) {
                return String.format(SQL_SECONDS_TIMESTAMP, args.get(0).toSql());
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
        return "seconds";
    }

}
