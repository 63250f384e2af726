/*
 * Emits a PostgreSQL expression for the inverse hyperbolic sine as ln(x + sqrt(x*x + 1)). It is
 * built by nesting string templates inside CASE guards that return NULL for a negative radicand or
 * a non-positive logarithm input.
 */
package com.qualara.ae.sql.function.postgresql.math;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlArcSinH;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlArcSinH extends SqlArcSinH {

    	public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
        }
	// Both guard templates take their operand twice, once for the test and once for the call, so
	// the argument SQL ends up ten times in the result.
	String SQL_LOG = "(CASE WHEN %s <= 0 THEN NULL ELSE LN(%s) END)";
	String SQL_SQRT = "(CASE WHEN %s < 0 THEN NULL ELSE SQRT(%s) END)";
						      
	// x
	String temp1 = String.format("%s", args.get(0).toSql());

	// x * x + 1.0
	String temp2 = String.format("(%s) * (%s) + 1.0", temp1, temp1);

	// SQRT(x * x + 1.0)
	String temp3 = String.format(SQL_SQRT, temp2, temp2);

	// x + SQRT(x * x + 1.0)
	String temp4 = String.format("%s + %s", temp1, temp3);

	// ln(x + SQRT(x * x + 1.0))
	String temp5 = String.format(SQL_LOG, temp4, temp4);

	// For x = 0 the radicand is 1, its root is 1, and ln(0 + 1) = 0. Since x*x + 1 is at least 1,
	// the SQRT guard never yields NULL for a non-null x.
	return temp5;
    	}
}
