/*
 * Renders a two-argument arc tangent as ATAN2 with the arguments in the given order, after
 * checking that there are exactly two and that each is numeric.
 */
package com.qualara.ae.sql.function.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Arc tangent of y / x in radians, arcTan2(y)(x), using the signs of both to find the quadrant.
 */
public class SqlArcTan2 extends SqlFunctionDef {

    private static final String SQL_PATTERN = "ATAN2(%s, %s)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // Each argument must be Int, Real or Num; the first one that fails throws with the
        // expected types, the type found and its 1-based position, so a Date as the second
        // argument reports position 2.
        for (int i = 0; i < 2; i++) {
            SqlType t = args.get(i).getSqlType();
            if (t != SqlType.Int && t != SqlType.Real && t != SqlType.Num) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real", t, String.valueOf(i + 1)));
            }
        }
        return String.format(SQL_PATTERN, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public String getName() {
        return "arcTan2";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }
}
