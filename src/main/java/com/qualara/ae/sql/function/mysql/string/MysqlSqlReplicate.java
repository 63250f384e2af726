/*
 * Maps replicate to MySQL REPEAT with the argument order swapped: argument 1 is the text to repeat
 * and argument 0 the count, so the output is REPEAT(arg1, arg0).
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlReplicate extends SqlFunctionDef
{
    private static final String SQL_REPLICATE = "REPEAT(%s, %s)";

    @Override
    public String toSql()
    {
        return String.format(SQL_REPLICATE, args.get(1).toSql(), args.get(0).toSql());
    }

    @Override 
    public SqlType getSqlType() 
    {
        return SqlType.Str;
    }

    @Override
    public String getName()
    {
        return "replicate";
    }
}
