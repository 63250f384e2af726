/*
 * Renders pi as the call PI(), taking no arguments and therefore doing no count check, typed Real.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * The constant pi.
 */
public class SqlPi extends SqlFunctionDef {

    @Override
    public String toSql() {
        return "PI()";
    }

    @Override
    public String getName() {
        return "pi";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
