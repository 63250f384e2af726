/*
 * Renders isStartString as a MySQL CASE that yields 1 when argument 1 begins with argument 0, 0
 * when it does not and NULL when either is NULL. Both toSql and getSqlType check for two string
 * arguments, so asking for the type with wrong arguments throws INVALID_ARG_TYPES.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Reports Int here, matching the position-or-minus-one value of the CASE.
 */
public class MysqlSqlIsStartString extends SqlFunctionDef
{
    /**
     * Compares the prefix-length head of the string with the prefix. For example, 'ab' against
     * 'abc' takes substring('abc',1,2) = 'ab' and gives 1.
     */
    private static final String SQL_ISSTARTSTRING = "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL WHEN (substring(%s,1,char_length(%s))=%s) THEN 1 ELSE 0 END) ";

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
            
            String subStrArg = args.get(0).toSql();
            String strArg = args.get(1).toSql();

            // String first, then prefix, matching the placeholder order string, prefix, string,
            // prefix, prefix.
            return String.format(SQL_ISSTARTSTRING, strArg, subStrArg, strArg, subStrArg, subStrArg);
        }
        else
        {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    @Override
    public SqlType getSqlType()
    {
        // A type is reported only for exactly two string arguments; any other shape throws
        // instead.
        if (args.size() == 2 && args.get(0).getSqlType() == SqlType.Str && args.get(1).getSqlType() == SqlType.Str)
        {
            return SqlType.Int;
        }
        else
        {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        }
    }

    @Override
    public String getName()
    {
        return "isStartString";
    }
}
