/*
 * Renders "left >= right" in Hive SQL. When the inherited numericType check accepts both types, it
 * uses a tolerance form on DOUBLE casts instead of the plain operator.
 */
package com.qualara.ae.sql.function.hive.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.op.bool.SqlGte;

public class HiveSqlGte extends SqlGte{
    private static final String SQL_PATTERN = "((%s) >= (%s))";

    /**
     * The four placeholders take left, right, left, right. With left 1.0 and right
     * 1.00000000000001 the difference is -1E-14, which is within 1.0E-13, so the test is true.
     */
    private static final String SQL_PATTERN_RIGHTWITHREAL = "(abs(CAST(%s AS DOUBLE) - CAST(%s AS DOUBLE)) < 1.0E-13 OR"
            + " (CAST(%s AS DOUBLE) - CAST(%s AS DOUBLE)) > 0 )";

    @Override
    public String toSql() {
        SqlArgumentDef.SqlType leftType = args.get(0).getSqlType();
        SqlArgumentDef.SqlType rightType = args.get(1).getSqlType();
        if(numericType(leftType,rightType)){
            return String.format(SQL_PATTERN_RIGHTWITHREAL, args.get(0).toSql()
                    , args.get(1).toSql(), args.get(0).toSql()
                    , args.get(1).toSql());
        }
        return String.format(SQL_PATTERN, args.get(0).toSql(), args.get ( 1 ).toSql());

    }
}
