package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Searches backwards: the substring taken is the last n + 1 characters of the string, and the match
 * position is mapped back to a zero-based index; no match gives -1 and an offset past the end
 * gives NULL.
 */
public class PostgresqlSqlLocCharBack extends SqlFunctionDef {

    private final String SQL_LOCCHAR = "(CASE WHEN CHAR_LENGTH(%s) - 1 < (%s) THEN NULL WHEN POSITION(%s IN SUBSTRING(%s FROM CHAR_LENGTH(%s) - (%s)::INTEGER)) = 0 THEN -1 ELSE POSITION(%s IN SUBSTRING(%s FROM CHAR_LENGTH(%s) - (%s)::INTEGER)) + CHAR_LENGTH(%s) - (%s) - 2 END)";

    public String getName() {
        return "locCharBack";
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

        // Twelve placeholders in template order: s, n, chr, s, s, n, chr, s, s, n, s, n. Changing
        // the template means reordering this list.
        return String.format(SQL_LOCCHAR, s, n, chr, s, s, n, chr, s, s, n, s, n);
    }
}
