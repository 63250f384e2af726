/*
 * Renders alphaBefore as a MySQL <= comparison of two argument expressions, giving a boolean that
 * is true when argument 0 sorts before or equals argument 1.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlAlphaBefore extends SqlFunctionDef
{
    /**
     * Parenthesised so the comparison stays one operand when it is embedded in a larger
     * expression.
     */
    private static final String SQL_ALPHABEFORE = "(%s <= %s)";

    @Override
    public String toSql()
    {
        String arg0 = args.get(0).toSql();
        String arg1 = args.get(1).toSql();
        return String.format(SQL_ALPHABEFORE, arg0, arg1);
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Bool;
    }

    @Override
    public String getName()
    {
        return "alphaBefore";
    }

}
