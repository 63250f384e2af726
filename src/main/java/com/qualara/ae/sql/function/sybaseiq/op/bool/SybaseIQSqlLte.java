/*
 * Writes a less-than-or-equal comparison of exactly two arguments as SQL text. Both the argument
 * count and, through the inherited validationType, the pair of SQL types must pass, or
 * SqlFunctionException is thrown with a message naming the check that failed.
 */
package com.qualara.ae.sql.function.sybaseiq.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlLte;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlLte extends SqlLte {
    
    private final String SQL_LTE = "((%s) <= (%s))";
    
    @Override
    public String toSql() {
        if (args.size() == 2) {
            SqlArgumentDef.SqlType type1 = args.get(0).getSqlType();
            SqlArgumentDef.SqlType type2 = args.get(1).getSqlType();
            if(validationType(type1, type2)) {
                // For a and b the output is ((a) <= (b)).
                return String.format(SQL_LTE, args.get(0).toSql(), args.get(1).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }
    
}
