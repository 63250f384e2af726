/*
 * Emits a PostgreSQL expression for the inverse hyperbolic cosine as ln(x + sqrt(x*x - 1)). SQRT
 * and LN are wrapped in CASE guards that yield NULL, instead of a database error, outside their
 * domains.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcCosH;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlArcCosH extends SqlArcCosH {

    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
        String SQL_LOG = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
        String SQL_SQRT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";
        // Each guard repeats its operand, so the argument's SQL text appears ten times in the
        // final string.
        String temp1 = args.get(0).toSql();//x
        String temp2 = String.format("(%s) * (%s) - 1.0", temp1, temp1);//x * x - 1.0
        // When |x| < 1 the radicand is negative, the guard returns NULL, and the whole result
        // becomes NULL. For x = 2 the root is sqrt(3) ≈ 1.732, and ln(3.732) ≈ 1.317.
        String temp3 = String.format(SQL_SQRT, temp2, temp2);//SQRT(x * x - 1.0)
        String temp4 = String.format("%s + %s", temp1, temp3);//x + SQRT(x * x - 1.0)
        String temp5 = String.format(SQL_LOG, temp4, temp4);//ln(x + SQRT(x * x - 1.0))
        return temp5;
    }
}
