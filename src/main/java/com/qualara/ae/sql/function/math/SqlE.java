/*
 * Renders Euler's number as EXP(1), a constant that takes no arguments and so skips the count
 * check, typed Real.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Euler's number e.
 */
public class SqlE extends SqlFunctionDef {

    @Override
    public String toSql() {
        return "EXP(1)";
    }

    @Override
    public String getName() {
        return "e";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
