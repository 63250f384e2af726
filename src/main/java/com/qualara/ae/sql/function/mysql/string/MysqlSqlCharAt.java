/*
 * Produces the MySQL expression for charAt, which returns the single character of a string at a
 * zero-based index. toSql requires exactly two arguments, a string then an integer, and throws
 * SqlFunctionException otherwise.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlCharAt extends SqlFunctionDef
{
    /**
     * The index is zero-based, so SUBSTRING starts at index+1, and index 1 on 'abc' gives 'b'. A
     * negative index, or one at or past the length such as index 3 on 'abc', gives NULL.
     */
    private static final String SQL_CHARAT = "(CASE WHEN ((%s)<0 OR CHAR_LENGTH(%s)<=(%s)) THEN NULL ELSE SUBSTRING(%s,%s+1,1) END)";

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
            if (type != SqlType.Int)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
            }

            String strArg = args.get(0).toSql();
            String intArg = args.get(1).toSql();

            // Order follows the template placeholders: index, string, index, string, index.
            return String.format(SQL_CHARAT, intArg, strArg, intArg, strArg, intArg);
        }
        else
        {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    @Override
    public String getName()
    {
        return "charAt";
    }

    @Override
    public SqlType getSqlType()
    {
        // Typed as a character rather than a string, matching the one-character SUBSTRING.
        return SqlType.Chr;
    }

}
