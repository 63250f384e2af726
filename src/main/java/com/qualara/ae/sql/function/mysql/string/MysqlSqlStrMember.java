/*
 * Converts strMember to MySQL LOCATE of argument 0 in argument 1 minus one. This turns the
 * one-based position into a zero-based one and a miss, which LOCATE reports as 0, into -1.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlStrMember extends SqlFunctionDef
{
    private static final String SQL_STRMEMBER = "(locate( %s,%s) - 1)";

    @Override
    public String toSql()
    {
        return String.format(SQL_STRMEMBER, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Int;
    }

    @Override
    public String getName()
    {
        return "strMember";
    }

}
