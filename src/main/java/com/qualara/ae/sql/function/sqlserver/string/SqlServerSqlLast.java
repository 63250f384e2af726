/*
 * Renders last as a SQL Server CASE that returns the final character of a string as a Str, or NULL
 * for an empty string.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * The SQL implementation of SqlFunction: LAST
 *
 */
public class SqlServerSqlLast extends SqlFunctionDef {
    private static final String SQL_LAST = "(CASE WHEN (%s)='' THEN NULL ELSE {fn RIGHT(%s, 1)} END)";

    public String toSql() {
        // The expression is used twice, once in the empty-string test and once inside RIGHT.
        String stringExpr = args.get(0).toSql();
        return String.format(SQL_LAST, stringExpr, stringExpr);
    }

    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Str;
    }

    @Override
    public String getName() {
        return "last";
    }
}
