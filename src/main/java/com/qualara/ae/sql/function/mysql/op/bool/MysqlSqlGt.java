/*
 * Emits a greater-than comparison of exactly two arguments as MySQL SQL, once the inherited
 * validationType check accepts the types the two arguments report. A wrong count or a rejected
 * type pair throws SqlFunctionException.
 */
package com.qualara.ae.sql.function.mysql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlGt;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlGt extends SqlGt
{
    /**
     * With operands a OR b and c the template gives ((a OR b) > (c)), so each operand stays
     * grouped as a whole.
     */
    private final String SQL_GT = "((%s) > (%s))";

    @Override
    public String toSql ()
    {
        /**
         * ((M&gt;0)&gt;(N&gt;0))
         */
        String sql = null;
        if(args.size() == 2)
        {
            SqlArgumentDef.SqlType arg1Type = args.get(0).getSqlType();
            SqlArgumentDef.SqlType arg2Type = args.get(1).getSqlType();
            if(validationType(arg1Type, arg2Type))
                sql = String.format ( SQL_GT, args.get(0).toSql(),args.get(1).toSql());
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
