/*
 * Builds a MySQL expression that returns the last N characters of a string, with the count as
 * argument 0 and the string as argument 1.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlEndString extends SqlFunctionDef
{
    /**
     * A count at or above the length returns the whole string and a negative count gives NULL.
     * Otherwise SUBSTR with a negative start counts from the end, so 2 on 'abcde' yields 'de'.
     */
    private static final String SQL_ENDSTRING = "(CASE WHEN (CHAR_LENGTH(%s)<=(%s)) THEN %s WHEN (%s)<0 THEN NULL ELSE SUBSTR(%s,-(%s)) END)";

    @Override
    public String toSql()
    {
        String strArg = args.get(1).toSql();
        String intArg = args.get(0).toSql();
        
        return String.format(SQL_ENDSTRING, strArg, intArg, strArg, intArg, strArg, intArg);
    }

    @Override
    public String getName()
    {
        return "endString";
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Str;
    }
}
