/*
 * Builds a MySQL expression that drops the last N characters of a string, with the count as
 * argument 0 and the string as argument 1, formatted straight into the template.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlAllButLast extends SqlFunctionDef
{
    /**
     * Gives NULL for a negative count or one above the length; count 2 on 'abcde' keeps
     * SUBSTRING('abcde',1,3) = 'abc'.
     */
    private static final String SQL_ALLBUTFIRST = "(CASE WHEN (CHAR_LENGTH(%s) < %s OR (%s)<0) THEN NULL ELSE SUBSTRING(%s,1,CHAR_LENGTH(%s)-(%s)) END)";

    @Override
    public String toSql()
    {
        String intArg = args.get(0).toSql();
        String strArg = args.get(1).toSql();
        
        return String.format(SQL_ALLBUTFIRST, strArg, intArg, intArg, strArg, strArg, intArg);
    }

    @Override
    public String getName()
    {
        return "allButLast";
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Str;
    }
}
