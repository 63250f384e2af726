/*
 * Emits an equality comparison of exactly two arguments as MySQL SQL, after the inherited
 * validationType check accepts the pair of argument types. Any other count, or a rejected type
 * pair, raises SqlFunctionException with a localized message.
 */
package com.qualara.ae.sql.function.mysql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlEq;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlEq extends SqlEq
{
    /**
     * Parentheses around each operand keep an operand such as a OR b from binding to the = sign.
     */
    private final String  SQL_EQ   = "((%s) = (%s))";

    @Override
    public String toSql ()
    {
        /**
         * ((M&gt;0)=(N&gt;0))
         */
        String sql = null;
        if(args.size() == 2)
        {
            SqlArgumentDef.SqlType arg1Type = args.get(0).getSqlType();
            SqlArgumentDef.SqlType arg2Type = args.get(1).getSqlType();
            if(validationType(arg1Type, arg2Type))
                sql = String.format ( SQL_EQ, args.get(0).toSql(),args.get(1).toSql());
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
