/*
 * Renders a function that takes the first n characters of a string as a PostgreSQL CASE
 * expression. The arguments are (Int n, Str s) and are checked in that order.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlStartString extends SqlFunctionDef {

    /**
     * A negative n yields NULL; otherwise SUBSTRING takes n characters from position 1. So n = 3
     * on 'abcdef' gives 'abc', n = 0 gives an empty string, and an n larger than the length
     * returns the whole string.
     */
    private final String SQL_STARTSTRING = "CASE WHEN %s < 0 THEN NULL ELSE SUBSTRING(%s FROM 1 FOR (%s)::INTEGER) END";

    public String getName() {
        return "startString";
    }

    public SqlType getSqlType() {
        return SqlType.Str;
    }

    public String toSql() {
        // check number of arguments
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
        }

        SqlType type;

        type = args.get(0).getSqlType();
        if (type != SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Int, type, "1" }));
        }

        type = args.get(1).getSqlType();
        if (type != SqlType.Str) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Str, type, "2" }));
        }

        String n = args.get(0).toSql();
        String s = args.get(1).toSql();

        // n fills two placeholders, the sign test and the length, so its SQL appears twice.
        return String.format(SQL_STARTSTRING, n, s, n);
    }
}
