/*
 * Emits a Netezza equality comparison of exactly two arguments, each in parentheses, once the
 * inherited validationType check accepts both SQL types. Otherwise it throws a
 * SqlFunctionException.
 */
package com.qualara.ae.sql.function.netezza.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlEq;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlEq extends SqlEq {

    private final String SQL_EQ = "((%s) = (%s))";
    @Override
    public String toSql() {
        // A count other than two is rejected before either argument's type is read, which also
        // keeps the get(1) calls within range.
        if (args.size() == 2){
            
            SqlType type1 = args.get(0).getSqlType();
            SqlType type2 = args.get(1).getSqlType();

            if (validationType(type1, type2)) {
                return String.format(SQL_EQ, args.get(0).toSql(), args.get(1).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else {
            throw new SqlFunctionException((new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER)));
        }
    }
}
