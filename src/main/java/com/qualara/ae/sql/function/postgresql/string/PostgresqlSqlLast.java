/*
 * Renders a one-argument string function as a PostgreSQL expression that yields the last character
 * of its argument, or NULL when the argument is empty. toSql checks that there is exactly one
 * argument of type Str, then places that argument's SQL into a CASE template.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlLast extends SqlFunctionDef {

    private final String SQL_LAST = "(CASE WHEN (%s) = '' THEN NULL ELSE SUBSTRING(%s FROM CHAR_LENGTH(%s) FOR 1) END)";

    public String getName() {
        return "last";
    }

    public SqlType getSqlType() {
        return SqlType.Str;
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

        String str1 = args.get(0).toSql();

        // The argument's SQL fills all three placeholders, so it appears three times in the
        // output. For 'abc', CHAR_LENGTH is 3, and SUBSTRING from 3 for 1 gives 'c'.
        return String.format(SQL_LAST, str1, str1, str1);
    }
}
