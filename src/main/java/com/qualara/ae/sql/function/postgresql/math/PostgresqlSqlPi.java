/*
 * Emits PostgreSQL's PI() constant; no arguments are read or checked.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.math.SqlPi;

public class PostgresqlSqlPi extends SqlPi {

    public String toSql() {
        return "PI()";
    }
}
