/*
 * Maps concat to MySQL concat() over the first two argument expressions, in order, with a string
 * result type.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlConcat extends SqlFunctionDef
{
    private static final String SQL_CONCAT = "concat(%s, %s)";

    @Override
    public String toSql()
    {
        // Arguments past the second do not appear in the output.
        return String.format(SQL_CONCAT, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Str;
    }

    @Override
    public String getName()
    {
        return "concat";
    }

}
