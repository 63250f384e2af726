/*
 * Renders a one-argument string function as PostgreSQL OCTET_LENGTH, which counts bytes rather
 * than characters, so a multibyte character adds more than one.
 */
package com.qualara.ae.sql.function.postgresql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlLengthInBytes extends SqlFunctionDef {

    private final String SQL_LENGTHINBYTES = "OCTET_LENGTH(%s)";

    public String getName() {
        return "lengthInBytes";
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

        // In UTF-8, 'é' yields 2 here, where CHAR_LENGTH would give 1.
        return String.format(SQL_LENGTHINBYTES, args.get(0).toSql());
    }
}
