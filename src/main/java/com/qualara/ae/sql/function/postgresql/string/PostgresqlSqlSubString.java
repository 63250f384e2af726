/*
 * Renders a zero-based substring function, taking an offset n, a length m and a string s, as a
 * PostgreSQL CASE expression. The offset and length may each be Int or Real, though the error
 * message names Int as the expected type.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlSubString extends SqlFunctionDef {

    /**
     * Yields NULL when n or m is negative or when the slice would run past the end. Otherwise
     * SUBSTRING starts at n + 1 because SQL positions are one-based. For n = 1 and m = 2 on
     * 'abcd', 1 + 2 = 3 is not above 4, so the result is SUBSTRING from 2 for 2, which is 'bc'.
     */
    private final String SQL_SUBSTRING = "CASE WHEN %s < 0 OR %s < 0 OR (%s + %s) > CHAR_LENGTH(%s) THEN NULL ELSE SUBSTRING(%s FROM (%s + 1)::INTEGER FOR (%s)::INTEGER) END";

    public String getName() {
        return "subString";
    }

    public SqlType getSqlType() {
        return SqlType.Str;
    }

    public String toSql() {
        // check number of arguments
        if (args == null || args.size() != 3) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
        }

        SqlType type;

        type = args.get(0).getSqlType();
        if (type != SqlType.Int && type != SqlType.Real) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Int, type, "1" }));
        }
        type = args.get(1).getSqlType();
        if (type != SqlType.Int && type != SqlType.Real) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Int, type, "2" }));
        }
        type = args.get(2).getSqlType();
        if (type != SqlType.Str) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Str, type, "3" }));
        }

        String n = args.get(0).toSql();
        String m = args.get(1).toSql();
        String s = args.get(2).toSql();

        // The eight placeholders take n and m for the sign tests, n, m and s for the end test,
        // then s, n and m for SUBSTRING. The INTEGER casts there turn Real values into integers.
        return String.format(SQL_SUBSTRING, n, m, n, m, s, s, n, m);
    }
}
