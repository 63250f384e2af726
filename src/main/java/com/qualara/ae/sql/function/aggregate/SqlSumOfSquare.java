/*
 * Produces SQL summing the squares of one argument expression and casting the total to FLOAT,
 * which matches the declared Real type.
 */
package com.qualara.ae.sql.function.aggregate;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * SUM( X^2 ) = SUM( POWER ( (X) ,2))
 *
 *
 */
public class SqlSumOfSquare extends SqlFunctionDef {

    private static final String SQL_PATTERN = "CAST(SUM(POWER((%s),2)) AS FLOAT)"; //$NON-NLS-1$

    @Override
    public String toSql() {
        // Only the first argument is read; values 1, 2, 3 give 1 + 4 + 9 = 14.
        return String.format(SQL_PATTERN, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Real;
    }

    @Override
    public String getName() {
        return "sumOfSquares";
    }

}
