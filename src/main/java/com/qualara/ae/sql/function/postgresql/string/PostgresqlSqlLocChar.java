/*
 * Renders a three-argument function that finds a character in a string, searching from a
 * zero-based offset, as a PostgreSQL CASE expression. The arguments are (Chr, Int offset, Str).
 * toSql checks them in order and reports the first mismatch with its one-based position.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlLocChar extends SqlFunctionDef {

    /**
     * Yields NULL when the offset is past the last index, -1 when the character does not occur
     * from the offset on, and otherwise its zero-based index in the whole string. For 'b' in
     * 'abcb' from offset 2, SUBSTRING from 3 is 'cb' and POSITION is 2, so the result is 2 + 2 - 1
     * = 3.
     */
    private final String SQL_LOCCHAR = "(CASE WHEN CHAR_LENGTH(%s) - 1 < (%s) THEN NULL WHEN POSITION(%s IN SUBSTRING(%s FROM (%s)::INTEGER + 1)) = 0 THEN -1 ELSE POSITION(%s IN SUBSTRING(%s FROM (%s)::INTEGER + 1)) + (%s) - 1 END)";

    public String getName() {
        return "locChar";
    }

    public SqlType getSqlType() {
        return SqlType.Int;
    }

    public String toSql() {
        // check number of arguments
        if (args == null || args.size() != 3) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
        }

        SqlType type;

        type = args.get(0).getSqlType();
        if (type != SqlType.Chr) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Chr, type, "1" }));
        }
        type = args.get(1).getSqlType();
        if (type != SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Int, type, "2" }));
        }
        type = args.get(2).getSqlType();
        if (type != SqlType.Str) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { SqlType.Str, type, "3" }));
        }

        String chr = args.get(0).toSql();
        String n = args.get(1).toSql();
        String s = args.get(2).toSql();

        // The order must match the nine placeholders: s and n for the bounds test, then chr, s, n
        // for each of the two POSITION calls, then n for the final offset.
        return String.format(SQL_LOCCHAR, s, n, chr, s, n, chr, s, n, n);
    }
}
