/*
 * Renders a two-argument repeat function as PostgreSQL REPEAT, returning copies of a string joined
 * together. The function's arguments are (Int count, Str text), but REPEAT takes the text first.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlReplicate extends SqlFunctionDef {

    private final String SQL_REPLICATE = "REPEAT(%s, %s::INTEGER)";

    public String getName() {
        return "replicate";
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

        // The arguments are swapped here to fit REPEAT's order. For count 3 and a text argument
        // rendering as 'ab', this emits REPEAT('ab', 3::INTEGER), which gives 'ababab'. The cast
        // makes the count the INTEGER that REPEAT expects.
        return String.format(SQL_REPLICATE, args.get(1).toSql(), args.get(0).toSql());
    }
}
