/*
 * Maps length to MySQL CHAR_LENGTH, which counts characters rather than bytes, so a multi-byte
 * character counts once; the result is an integer.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlLength extends SqlFunctionDef
{
    private static final String SQL_LENGTH = "CHAR_LENGTH(%s)";

    @Override
    public String toSql()
    {
        return String.format(SQL_LENGTH, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Int;
    }

    @Override
    public String getName()
    {
        return "length";
    }
}
