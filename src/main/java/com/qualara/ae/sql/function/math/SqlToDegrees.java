/*
 * Wraps the argument in the SQL DEGREES function, which converts radians to degrees; the result is
 * typed Real whatever the argument's type.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlToDegrees extends SqlFunctionDef {
    private final static String SQL_TO_DEGREES = "DEGREES(%s)";

    @Override
    public String toSql() {
        return String.format(SQL_TO_DEGREES, args.get(0).toSql());
    }

    @Override
    public String getName() {
        return "toDegrees";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
