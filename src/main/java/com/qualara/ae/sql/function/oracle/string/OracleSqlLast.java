/*
 * Renders Oracle SQL that returns the final character of the argument. A negative SUBSTR start
 * counts from the end, so 'abc' yields 'c'.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlLast extends SqlFunctionDef {

    private static final String SQL_LAST = "SUBSTR(%s,-( 1))";

    @Override
    public String toSql() {
        return String.format(SQL_LAST, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }

    @Override
    public String getName() {
        return "last";
    }
}
