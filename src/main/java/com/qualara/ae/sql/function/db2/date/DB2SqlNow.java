/*
 * DB2 definition of now. It renders the CURRENT TIMESTAMP register typed as a timestamp, and it
 * never looks at any appended arguments.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * The current date and time.
 */
public class DB2SqlNow extends SqlFunctionDef {

    @Override
    public String toSql() {
        return "CURRENT TIMESTAMP";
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
