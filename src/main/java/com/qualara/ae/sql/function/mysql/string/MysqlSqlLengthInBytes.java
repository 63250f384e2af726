/*
 * Maps lengthInBytes to MySQL LENGTH, which counts bytes, so a string with multi-byte characters
 * yields more than its CHAR_LENGTH. toSql accepts exactly one string argument and throws
 * SqlFunctionException for any other count or type.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlLengthInBytes extends SqlFunctionDef
{
    private static final String SQL_LENGTH = "LENGTH(%s)";

    @Override
    public String toSql()
    {
        // A null argument list is handled like a wrong count.
        if (args != null && args.size() == 1)
        {
            SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Str)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
            }
            return String.format(SQL_LENGTH, args.get(0).toSql());
        }
        else
        {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Int;
    }

    @Override
    public String getName()
    {
        return "lengthInBytes";
    }
}
