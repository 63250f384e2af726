/*
 * Renders concat as the ODBC CONCAT escape over its first two arguments, in order, and reports a
 * Str result.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * The SQL implementation of SqlFunction: CONCAT
 */
public class SqlServerSqlConcat extends SqlFunctionDef {
    private static final String SQL_CONCAT = "{fn CONCAT(%s, %s)}";

    @Override
    public String toSql() {

        // Any arguments beyond the second are not used.
        return String.format(SQL_CONCAT,args.get(0).toSql(),args.get(1).toSql());
    }

    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Str;
    }

    @Override
    public String getName() {
        return "concat";
    }
}
