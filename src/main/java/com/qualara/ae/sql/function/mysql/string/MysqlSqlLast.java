/*
 * Returns a MySQL expression for the last character of a string argument, typed as a character.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlLast extends SqlFunctionDef
{
    /**
     * An empty string gives NULL; otherwise it takes the one character at position CHAR_LENGTH,
     * for example 'c' for 'abc'.
     */
    private static final String SQL_LAST = "(CASE WHEN (%s)='' THEN NULL ELSE SUBSTRING(%s, CHAR_LENGTH(%s), 1) END)";

    @Override
    public String toSql()
    {
        String arg0 = args.get(0).toSql();
        return String.format(SQL_LAST, arg0, arg0, arg0);
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Chr;
    }

    @Override
    public String getName()
    {
        return "last";
    }
}
