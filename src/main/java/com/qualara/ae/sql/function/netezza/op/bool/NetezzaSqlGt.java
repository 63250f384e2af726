/*
 * Emits a Netezza greater-than comparison for exactly two arguments whose types pass the inherited
 * validationType check. Any other input throws a SqlFunctionException.
 */
package com.qualara.ae.sql.function.netezza.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlGt;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlGt extends SqlGt {

    private final String SQL_GT = "((%s) > (%s))";
    @Override
    public String toSql() {
        if (args.size() == 2){

            SqlType type1 = args.get(0).getSqlType();
            SqlType type2 = args.get(1).getSqlType();

            // The left operand is args.get(0), so arguments whose SQL is 3 and 2 render as ((3) >
            // (2)), which is true. Swapping them gives false.
            if (validationType(type1, type2)) {
                return String.format(SQL_GT, args.get(0).toSql(), args.get(1).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else {
            throw new SqlFunctionException((new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER)));
        }
    }
}
