/*
 * Supplies the MySQL form of stripChar, extending SqlStripChar and overriding toSql. It checks for
 * a character argument and then a string argument, and emits SQL that removes every occurrence of
 * that character from the string.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlStripChar;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlStripChar extends SqlStripChar
{
    /**
     * NULL when either value is NULL or the character is not exactly one long, and an empty string
     * stays empty. Otherwise REPLACE deletes each copy, so 'a' on 'banana' gives 'bnn'.
     */
    private static final String SQL_STRIPCHAR = "CASE" 
        + " WHEN %s IS NULL OR %s IS NULL OR CHAR_LENGTH(%s) <> 1 THEN NULL"
        + " WHEN CHAR_LENGTH(%s) = 0 THEN ''"
        + " ELSE REPLACE(%s, %s, '')"
        + " END";
    
    @Override
    public String toSql()
    {
        if (args != null && args.size() == 2)
        {
            SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Chr)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, type, "1"));
            }
            type = args.get(1).getSqlType();
            if (type != SqlType.Str)
            {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
            }
            String strArg = args.get(1).toSql();
            String chrArg = args.get(0).toSql();

            // Placeholder order is string, char, char, string, string, char.
            return String.format(SQL_STRIPCHAR, strArg, chrArg, chrArg, strArg, strArg, chrArg);
        }
        else
        {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

}
