package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Rounds its argument to the nearest whole number, returning an integer value.
 * 
 */
public class SqlRound extends SqlFunctionDef {
    private final static String SQL_ROUND = "ROUND(%s, 0)";

    @Override
    public String toSql() {
        // No type check is done here; the result is reported as Int regardless of the argument.
        return String.format(SQL_ROUND, args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "round";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }
}
