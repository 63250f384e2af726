/*
 * Joins the SQL of the first two arguments with Oracle's || operator and reports a string result.
 * The parentheses let the result nest inside larger expressions.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlConcat extends SqlFunctionDef {

    private static final String SQL_CONCAT = "(%s || %s)";

    @Override
    public String toSql() {
        return String.format(SQL_CONCAT, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }

    @Override
    public String getName() {
        return "concat";
    }
}
