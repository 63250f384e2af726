/*
 * Wraps the argument in the SQL RADIANS function, which converts degrees to radians; the result is
 * typed Real whatever the argument's type.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlToRadians extends SqlFunctionDef {
    private final static String SQL_TO_RADIANS = "RADIANS(%s)";

    @Override
    public String toSql() {
        return String.format(SQL_TO_RADIANS, args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "toRadians";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
