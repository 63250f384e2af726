/*
 * Renders replicate as the ODBC REPEAT escape, typed Str.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlServerSqlReplicate extends SqlFunctionDef {
    private static final String SQL_REPLICATE = "{fn REPEAT(%s, %s)}";

    @Override
    public String toSql() {
        // The second argument is the string and the first is the count: replicate(3, 'ab') becomes
        // REPEAT('ab', 3), which gives 'ababab'.
        return String.format(SQL_REPLICATE, args.get(1).toSql(), args.get(0).toSql());
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Str;
    }

    @Override
    public String getName() {
        return "replicate";
    }

}
