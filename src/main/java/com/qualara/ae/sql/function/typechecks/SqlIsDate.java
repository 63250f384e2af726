/*
 * Emits a constant SQL boolean that depends only on the first argument's declared type, which is
 * (1=1) for Date and (1=2) for anything else. The argument's own SQL never appears in the output.
 */
package com.qualara.ae.sql.function.typechecks;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlIsDate extends SqlFunctionDef
{


    @Override
    public String toSql()
    {
        SqlType type = args.get(0).getSqlType();
        if(type == SqlType.Date)
        {
            isValidType = true;
        }
        return isValidType ? String.format(SQL_ISDATE, "(1=1)") : String.format(SQL_ISDATE, "(1=2)");
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Bool;
    }

    @Override
    public String getName()
    {
        return "isDate";
    }

    private boolean isValidType = false;
    private final String SQL_ISDATE = "%s";
}
