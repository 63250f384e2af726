/*
 * DB2 definition of arcTan2, taking exactly two arguments: y, then x, in call order. Each is cast
 * to DOUBLE and placed into ATAN2 in swapped order, with a real result.
 */
package com.qualara.ae.sql.function.db2.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Arc tangent of y / x, arcTan2(y)(x); DB2's ATAN2 takes the x coordinate first.
 */
public class DB2SqlArcTan2 extends SqlFunctionDef {

    private static final String SQL_PATTERN = "ATAN2(DOUBLE(%s), DOUBLE(%s))";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            // Any count but two raises INVALID_ARG_NUMBER before any SQL is built.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // The second argument goes first: arcTan2(3)(4) renders as ATAN2(DOUBLE(4), DOUBLE(3)).
        return String.format(SQL_PATTERN, args.get(1).toSql(), args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "arcTan2";
    }
}
