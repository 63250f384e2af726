/*
 * Builds SQL for a greater-than-or-equal test on exactly two arguments. The argument count is
 * checked, then the inherited validationType judges both SQL types, and only then is each
 * operand's SQL generated and joined.
 */
package com.qualara.ae.sql.function.sybaseiq.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlGte;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlGte extends SqlGte {

    private final String SQL_GTE = "((%s) >= (%s))";

    @Override
    public String toSql() {
        if (args.size() == 2) {
            SqlArgumentDef.SqlType type1 = args.get(0).getSqlType();
            SqlArgumentDef.SqlType type2 = args.get(1).getSqlType();
            if(validationType(type1, type2)) {
                // First argument a and second argument b give ((a) >= (b)), and swapping them
                // would turn the test into a less-than-or-equal.
                return String.format(SQL_GTE, args.get(0).toSql(), args.get(1).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

}
