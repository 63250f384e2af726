/*
 * Emits a square-root expression that returns NULL for negative input rather than calling SQRT, so
 * -4 gives NULL and 9 gives 3; the result is typed Real.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlSqrt extends SqlFunctionDef {
    private final static String SQL_SQRT_CASE_STATEMENT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";

    @Override
    public String toSql() {
        String base = args.get(0).toSql();
        return String.format(SQL_SQRT_CASE_STATEMENT, base, base);
    }

    @Override
    public String getName() {
        return "sqrt";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
