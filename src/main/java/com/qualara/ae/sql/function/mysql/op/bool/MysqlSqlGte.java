/*
 * Builds the MySQL text for a greater-or-equal test between two arguments. It checks the count
 * first and then passes the pair of argument types to the inherited validationType. Failing either
 * check throws SqlFunctionException instead of returning SQL.
 */
package com.qualara.ae.sql.function.mysql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlGte;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlGte extends SqlGte
{
    private final String SQL_GTE   = "((%s) >= (%s))";

    @Override
    public String toSql()
    {
        // Stays null only on paths that throw, so the returned string is never null.
        String sql = null;
        if(args.size() == 2)
        {
            SqlArgumentDef.SqlType arg1Type = args.get(0).getSqlType();
            SqlArgumentDef.SqlType arg2Type = args.get(1).getSqlType();
            if(validationType(arg1Type, arg2Type))
                sql = String.format(SQL_GTE, args.get(0).toSql(), args.get(1).toSql());
            else
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        }
        else
        {
            throw new SqlFunctionException (new LocMsg (SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        return sql;
    }
}
