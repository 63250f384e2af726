/*
 * Replaces the inherited natural-log SQL with an Impala CASE that returns NULL for zero or
 * negative input instead of calling LN.
 */
package com.qualara.ae.sql.function.impala.math;

import com.qualara.ae.sql.function.math.SqlLn;

public class ImpalaSqlLn extends SqlLn {
    private final static String SQL_LOG_CASE_STATEMENT_IMPALA = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";

    @Override
    public String toSql() {
        String base = args.get(0).toSql();
        return String.format(SQL_LOG_CASE_STATEMENT_IMPALA, base, base);
    }
}
