/*
 * Renders an SQL comparison that is true when the first argument sorts at or before the second in
 * the database's string ordering, so equal values also count as before.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlAlphaBefore extends SqlFunctionDef {

    private static final String SQL_ALPHABEFORE = "(%s <= %s)";

    @Override
    public String toSql() {
        return String.format(SQL_ALPHABEFORE, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Bool;
    }

    @Override
    public String getName() {
        return "alphaBefore";
    }
}
