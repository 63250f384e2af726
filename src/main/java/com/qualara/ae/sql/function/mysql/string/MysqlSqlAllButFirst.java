/*
 * Translates the allButFirst function into a MySQL expression that drops the first N characters of
 * a string. Argument 0 is the integer count and argument 1 the string. toSql checks the argument
 * count and both types before it fills the template.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlAllButFirst extends SqlFunctionDef
{
    /**
     * Placeholders in order are string, count, count, string, count. The result is NULL when the
     * string is shorter than the count or the count is negative. For example, count 2 on 'abcde'
     * gives SUBSTRING('abcde',3) = 'cde', and count 5 gives ''.
     */
    private static final String SQL_ALLBUTFIRST = "CASE WHEN (CHAR_LENGTH(%s) < %s OR (%s)<0) THEN NULL ELSE SUBSTRING(%s,%s+1) END";

    @Override
    public String toSql()
    {
        // A null argument list fails the same way as a wrong count, with INVALID_ARG_NUMBER.
        if (args != null && args.size() == 2)
        {
            SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Int)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
            }
            type = args.get(1).getSqlType();
            if (type != SqlType.Str)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
            }

            String strArg = args.get(1).toSql();
            String intArg = args.get(0).toSql();

            return String.format(SQL_ALLBUTFIRST, strArg, intArg, intArg, strArg, intArg);
        }
        else
        {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Str;
    }

    @Override
    public String getName()
    {
        return "allButFirst";
    }
}
