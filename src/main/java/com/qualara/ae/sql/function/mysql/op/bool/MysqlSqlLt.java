/*
 * Renders a less-than comparison of two arguments as MySQL SQL. The argument count is checked
 * before the types, so a call with three arguments reports INVALID_ARG_NUMBER without inspecting
 * any type.
 */
package com.qualara.ae.sql.function.mysql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlLt;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlLt extends SqlLt
{
    /**
     * Both operands and the whole comparison are parenthesised, so the result can be nested inside
     * a larger expression without changing its grouping.
     */
    private final String SQL_LT = "((%s) < (%s))";

    @Override
    public String toSql ()
    {
        /**
         * ((M&lt;0)&lt;(N&lt;0))
         */
        String sql = null;
        if(args.size() == 2)
        {
            SqlArgumentDef.SqlType arg1Type = args.get(0).getSqlType();
            SqlArgumentDef.SqlType arg2Type = args.get(1).getSqlType();
            if(validationType(arg1Type, arg2Type))
                sql = String.format ( SQL_LT, args.get(0).toSql(), args.get(1).toSql());
            else
                throw new SqlFunctionException (new LocMsg (SqlFuncdefMessages.INVALID_ARG_TYPES));
        }
        else
        {
            throw new SqlFunctionException (new LocMsg (SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        return sql;
    }
}
