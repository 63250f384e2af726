/*
 * Emits an inequality test between exactly two arguments as MySQL SQL, using the standard <>
 * operator. The argument count is checked first, then the inherited validationType must accept
 * both argument types; either failure throws SqlFunctionException.
 */
package com.qualara.ae.sql.function.mysql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlNeq;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlNeq extends SqlNeq
{

    /**
     * In SQL a NULL operand makes this comparison NULL rather than true, as with the other
     * comparison operators.
     */
    private final String SQL_NEQ   = "((%s) <> (%s))";

    @Override
    public String toSql ()
    {
        /**
         * ((M>0)<>(N>0))
         */
        String sql = null;
        if(args.size() == 2)
        {
            SqlArgumentDef.SqlType arg1Type = args.get(0).getSqlType();
            SqlArgumentDef.SqlType arg2Type = args.get(1).getSqlType();
            if(validationType(arg1Type, arg2Type))
                sql = String.format ( SQL_NEQ, args.get(0).toSql(), args.get(1).toSql());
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
