/*
 * Renders a function that removes every occurrence of one character from a string as a PostgreSQL
 * CASE expression. The arguments are (Chr, Str) and are checked in that order.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlStripChar extends SqlFunctionDef {

    /**
     * NULL results unless the character argument is exactly one character long. Otherwise REPLACE
     * with an empty replacement deletes every match, so stripping 'a' from 'banana' gives 'bnn'.
     */
    private final String SQL_STRIPCHAR = "CASE WHEN CHAR_LENGTH(%s) <> 1 THEN NULL ELSE REPLACE(%s, %s, '') END";

    public String getName() {
        return "stripChar";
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

        // The placeholders take chr, then s, then chr again, because the length test needs chr and
        // REPLACE wants the source string before the text to remove.
        return String.format(SQL_STRIPCHAR, chr, s, chr);
    }
}
