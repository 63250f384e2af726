/*
 * Produces a less-or-equal comparison between exactly two arguments in MySQL syntax, once the
 * inherited validationType check accepts their reported SQL types. Other argument counts, or
 * rejected types, end in SqlFunctionException.
 */
package com.qualara.ae.sql.function.mysql.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlLte;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlLte extends SqlLte
{
    /**
     * Arguments a and b become ((a) <= (b)); each operand's own SQL is inserted unchanged inside
     * its parentheses.
     */
    private final String SQL_LTE   = "((%s) <= (%s))";

    @Override
    public String toSql ()
    {
        String sql = null;
        if(args.size() == 2)
        {
            SqlArgumentDef.SqlType arg1Type = args.get(0).getSqlType();
            SqlArgumentDef.SqlType arg2Type = args.get(1).getSqlType();
            if(validationType(arg1Type, arg2Type))
                sql = String.format ( SQL_LTE, args.get(0).toSql(), args.get(1).toSql());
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
