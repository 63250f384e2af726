/*
 * Emits a constant SQL boolean from the first argument's declared type alone. Date, Time and
 * Timestamp all yield (1=1), and any other type yields (1=2). Because only the type is checked,
 * the argument's SQL is never rendered.
 */
package com.qualara.ae.sql.function.typechecks;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlIsDateTime extends SqlFunctionDef
{


    @Override
    public String toSql()
    {
        SqlType type = args.get(0).getSqlType();
        if((type == SqlType.Date) || (type == SqlType.Time) || (type == SqlType.Timestamp))
        {
            isValidType = true;
        }
        return isValidType ? String.format(SQL_ISDATETIME, "(1=1)") : String.format(SQL_ISDATETIME, "(1=2)");
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Bool;
    }

    @Override
    public String getName()
    {
        return "isDateTime";
    }

    private boolean isValidType = false;
    private final String SQL_ISDATETIME = "%s";
}
