/*
 * Emits a Netezza greater-or-equal comparison for exactly two arguments whose types pass the
 * inherited validationType check. A wrong count or wrong types throws a SqlFunctionException.
 */
package com.qualara.ae.sql.function.netezza.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlGte;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlGte extends SqlGte {

    private final String SQL_GTE = "((%s) >= (%s))";
    @Override
    public String toSql() {
        if (args.size() == 2){
            
            SqlType type1 = args.get(0).getSqlType();
            SqlType type2 = args.get(1).getSqlType();

            if (validationType(type1, type2)) {
                // The left operand is args.get(0); arguments whose SQL is 2 and 2 render as ((2)
                // >= (2)), which is true because equality counts.
                return String.format(SQL_GTE, args.get(0).toSql(), args.get(1).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else {
            throw new SqlFunctionException((new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER)));
        }
    }
}
