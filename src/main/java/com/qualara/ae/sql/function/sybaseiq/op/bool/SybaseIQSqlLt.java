/*
 * Produces SQL for a less-than test on exactly two arguments. Any other count throws
 * INVALID_ARG_NUMBER, and a type pair that the inherited validationType rejects throws
 * INVALID_ARG_TYPES.
 */
package com.qualara.ae.sql.function.sybaseiq.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlLt;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlLt extends SqlLt {

    private final String SQL_LT = "((%s) < (%s))";

    @Override
    public String toSql() {
        if (args.size() == 2) {
            SqlArgumentDef.SqlType type1 = args.get(0).getSqlType();
            SqlArgumentDef.SqlType type2 = args.get(1).getSqlType();
            if(validationType(type1, type2)) {
                // Arguments a and b yield ((a) < (b)), with each operand and the whole test
                // wrapped so the result can be nested inside larger expressions.
                return String.format(SQL_LT, args.get(0).toSql(), args.get(1).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

}
