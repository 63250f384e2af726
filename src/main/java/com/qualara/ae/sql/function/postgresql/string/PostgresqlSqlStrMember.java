/*
 * Renders a function that gives the zero-based index of a character's first occurrence in a string
 * as a PostgreSQL CASE expression. toSql requires (Chr, Str) arguments in that order.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlStrMember extends SqlFunctionDef {

    /**
     * NULL results when the first argument is not exactly one character long. POSITION is
     * one-based and returns 0 when there is no match, so subtracting 1 turns no match into -1. For
     * 'c' in 'abc', the result is 3 - 1 = 2.
     */
    private final String SQL_STRMEMBER = "CASE WHEN CHAR_LENGTH(%s) <> 1 THEN NULL ELSE POSITION(%s IN %s) - 1 END";

    public String getName() {
        return "strMember";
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
        if (type != SqlType.Chr) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Chr, type, "1" }));
        }

        type = args.get(1).getSqlType();
        if (type != SqlType.Str) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Str, type, "2" }));
        }

        String chr = args.get(0).toSql();
        String s = args.get(1).toSql();

        // chr fills both the length test and the search pattern, so its SQL appears twice.
        return String.format(SQL_STRMEMBER, chr, chr, s);
    }
}
