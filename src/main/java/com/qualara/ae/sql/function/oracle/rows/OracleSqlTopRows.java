/*
 * Renders a row-limit condition that keeps rows while Oracle's ROWNUM is at most the first
 * argument's SQL.
 */
package com.qualara.ae.sql.function.oracle.rows;

import com.qualara.ae.sql.function.rows.SqlTopRows;

public class OracleSqlTopRows extends SqlTopRows {

    private static final String SQL = " ROWNUM <= %s ";

    @Override
    public String toSql() {
        return String.format(SQL, args.get(0).toSql());
    }
}
