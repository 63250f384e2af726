/*
 * Builds a MySQL expression that finds a character (argument 0) in a string (argument 2) from a
 * zero-based start index (argument 1), yielding its zero-based position or -1.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlLocChar extends SqlFunctionDef
{
    /**
     * NULL when the start is past the last byte index or the character is empty. For example, 'c'
     * from index 1 in 'abcd' searches 'bcd', finds 2, and returns 2+1-1 = 2.
     */
    private static final String SQL_LOCCHAR = "(CASE WHEN ((%s)> LENGTH(%s)-1 OR (%s)='') THEN NULL WHEN POSITION(%s IN SUBSTR(%s,%s+1))<=0 THEN -1 ELSE POSITION(%s IN SUBSTR(%s,%s+1))+(%s)-1 END)";

    @Override
    public String toSql()
    {
        String charValue = args.get(0).toSql();
        String indexValue = args.get(1).toSql();
        String stringValue = args.get(2).toSql();
        return String.format(SQL_LOCCHAR, indexValue, stringValue, charValue, charValue, stringValue, indexValue, charValue, stringValue, indexValue, indexValue);
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Chr;
    }

    @Override
    public String getName()
    {
        return "locChar";
    }
}
