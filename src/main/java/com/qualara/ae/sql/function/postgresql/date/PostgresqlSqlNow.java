/*
 * Emits PostgreSQL LOCALTIMESTAMP(3), the current timestamp without time zone at millisecond
 * precision, typed as Timestamp. It never reads its arguments.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class PostgresqlSqlNow extends SqlFunctionDef {

    public PostgresqlSqlNow() {
    }

    @Override
    public String toSql() {
        return "LOCALTIMESTAMP(3)";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Timestamp;
    }

    @Override
    public String getName() {
        return "now";
    }

}
