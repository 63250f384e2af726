/*
 * Renders a greater-than comparison of exactly two arguments as SQL. A wrong argument count throws
 * before the types are read, and a type pair rejected by the inherited validationType throws
 * INVALID_ARG_TYPES instead.
 */
package com.qualara.ae.sql.function.sybaseiq.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.op.bool.SqlGt;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlGt extends SqlGt {

    private final String SQL_GT = "((%s) > (%s))";

    @Override
    public String toSql() {
        if (args.size() == 2) {
            SqlArgumentDef.SqlType type1 = args.get(0).getSqlType();
            SqlArgumentDef.SqlType type2 = args.get(1).getSqlType();
            if(validationType(type1, type2)) {
                // With a on the left, the test is written ((a) > (b)), so the order of the
                // arguments sets the direction of the test.
                return String.format(SQL_GT, args.get(0).toSql(), args.get(1).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

}
