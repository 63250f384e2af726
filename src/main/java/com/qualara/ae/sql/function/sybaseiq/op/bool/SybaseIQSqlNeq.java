/*
 * Renders an inequality between exactly two arguments as SQL, using the <> operator. The argument
 * count is checked before the types, and the inherited validationType must accept both SQL types
 * before any operand SQL is produced.
 */
package com.qualara.ae.sql.function.sybaseiq.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlNeq;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlNeq extends SqlNeq {
    
    private final String SQL_NEQ = "((%s) <> (%s))";
    
    @Override
    public String toSql() {
        if (args.size() == 2) {
            SqlArgumentDef.SqlType type1 = args.get(0).getSqlType();
            SqlArgumentDef.SqlType type2 = args.get(1).getSqlType();
            if(validationType(type1, type2)) {
                // Operands a and b become ((a) <> (b)), in argument order.
                return String.format(SQL_NEQ, args.get(0).toSql(), args.get(1).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }
    
}
