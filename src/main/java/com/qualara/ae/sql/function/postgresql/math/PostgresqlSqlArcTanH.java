/*
 * Emits a PostgreSQL expression for the inverse hyperbolic tangent as half the natural log of (1 +
 * x) / (1 - x). It first checks that exactly one Int, Real or Num argument is given. Inputs
 * outside the range produce NULL through a CASE rather than a database error.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcTanH;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlArcTanH extends SqlArcTanH {

    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }

        SqlType type = args.get(0).getSqlType();

        if(type != SqlType.Int && type != SqlType.Real && type != SqlType.Num) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]{"Int|Real", type, "1"}));
        }

        // 0.5 * ln((1.0 + (X)) / (1.0 - (X)))
        String SQL_LOG = "(CASE WHEN %s = 1 THEN NULL WHEN %s <= -1 OR %s >= 1 OR %s <= 0 THEN NULL ELSE LN(%s) END)";

        String temp1 = args.get(0).toSql(); //x
        String temp2 = String.format("((1.0 + (%s)) / (1.0 - (%s)))", temp1, temp1);// ((1.0 + (x)) / (1.0 - (x)))
        // x fills the three range tests, and the ratio fills the last test and the LN call. x = 1
        // is caught first, so the ratio, whose denominator is zero there, is not reached in the
        // next branch.
        String temp3 = String.format(SQL_LOG, temp1, temp1, temp1, temp2, temp2);
        // For x = 0.5 the ratio is 1.5 / 0.5 = 3, LN gives about 1.0986, and halving yields about
        // 0.5493.
        String temp4 = String.format("(0.5 * %s)", temp3);

        return temp4;
    }
}
