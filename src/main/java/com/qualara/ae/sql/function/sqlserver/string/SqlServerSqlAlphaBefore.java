/*
 * Renders alphaBefore as a SQL comparison that is true when the first argument sorts at or before
 * the second, and reports a Bool result.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * The SQL implementation of SqlFunction: ALPHABEFORE
 */
public class SqlServerSqlAlphaBefore extends SqlFunctionDef {
    /**
     * Equal values also count as before, because the operator is <=.
     */
    private static final String SQL_ALPHABEFORE = "(%s <= %s )";

    public String toSql() {
        return String.format(SQL_ALPHABEFORE, args.get(0).toSql(), args.get(1).toSql());
    }

    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Bool;
    }

    @Override
    public String getName() {
        return "alphaBefore";
    }
}
