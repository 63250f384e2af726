/*
 * Renders a one-argument string function as PostgreSQL CHAR_LENGTH, giving the argument's length
 * in characters as an integer. toSql rejects anything other than exactly one argument of type Str
 * before it formats.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlLength extends SqlFunctionDef {

    private final String SQL_LENGTH = "CHAR_LENGTH(%s)";

    public String getName() {
        return "length";
    }

    public SqlType getSqlType() {
        return SqlType.Int;
    }

    public String toSql() {
        // check number of arguments
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
        }

        SqlType type;

        type = args.get(0).getSqlType();
        if (type != SqlType.Str) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Str, type, "1" }));
        }

        // The argument's SQL is substituted unchanged. For 'héllo', CHAR_LENGTH yields 5 because
        // it counts characters, not bytes.
        return String.format(SQL_LENGTH, args.get(0).toSql());
    }

}
