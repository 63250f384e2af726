/*
 * Renders an equality between exactly two arguments as SQL. The argument count is checked first,
 * then the inherited validationType check on both SQL types. Each failure throws
 * SqlFunctionException with its own message.
 */
package com.qualara.ae.sql.function.sybaseiq.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlEq;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlEq extends SqlEq {

    private final String SQL_EQ = "((%s) = (%s))";

    @Override
    public String toSql() {
        if (args.size() == 2) {
            SqlArgumentDef.SqlType type1 = args.get(0).getSqlType();
            SqlArgumentDef.SqlType type2 = args.get(1).getSqlType();
            if(validationType(type1, type2)) {
                // Operands a and b become ((a) = (b)), and operand SQL is generated only after
                // both checks pass.
                return String.format(SQL_EQ, args.get(0).toSql(), args.get(1).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

}
