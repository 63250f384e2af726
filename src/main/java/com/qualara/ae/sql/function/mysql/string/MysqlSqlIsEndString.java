/*
 * Translates isEndString into MySQL. It tests whether argument 1 ends with argument 0 and returns
 * the zero-based position where that suffix starts, or -1 when it does not. toSql first checks for
 * exactly two string arguments.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlIsEndString extends SqlFunctionDef
{
    /**
     * The first two placeholders are the suffix and the string, so either being NULL yields NULL.
     * Otherwise the tail of the string as long as the suffix is compared with the suffix. For
     * example, 'de' on 'abcde' takes substring('abcde',4,2) = 'de' and returns 5-2 = 3, the index
     * of 'd'.
     */
    private static final String SQL_ISENDSTRING = "(CASE WHEN %s IS NULl OR %s IS NULl THEN NULL WHEN (substring(%s,1+char_length(%s)-char_length(%s),char_length(%s))=%s) THEN (char_length(%s)-char_length(%s)) ELSE -1 END)";

    @Override
    public String toSql()
    {
        if (args != null && args.size() == 2)
        {
            SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Str)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
            }
            type = args.get(1).getSqlType();
            if (type != SqlType.Str)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
            }

            String arg0 = args.get(0).toSql();
            String arg1 = args.get(1).toSql();

            // The nine values follow the template order: suffix and string for the NULL tests,
            // then string, string, suffix and suffix for the substring, then suffix for the
            // comparison, and finally string and suffix for the position.
            return String.format(SQL_ISENDSTRING, arg0, arg1, arg1, arg1, arg0, arg0, arg0, arg1, arg0);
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
        return "isEndString";
    }
}
