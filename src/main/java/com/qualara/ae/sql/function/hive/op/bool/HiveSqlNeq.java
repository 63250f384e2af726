/*
 * Renders "left <> right" in Hive SQL. When the inherited numericType check accepts both types, it
 * renders a difference test on DOUBLE casts instead.
 */
package com.qualara.ae.sql.function.hive.op.bool;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.op.bool.SqlNeq;

public class HiveSqlNeq extends SqlNeq{

    /**
     * The comparison is strict, so a difference of exactly 1.0E-13 counts as equal and yields
     * false.
     */
    private static final String SQL_PATTERN_RIGHTWITHREAL   = "(abs(CAST(%s AS DOUBLE) - CAST(%s AS DOUBLE)) > 1.0E-13)";

    private static final String SQL_PATTERN = "((%s) <> (%s))";


    @Override
    public String toSql() {

        SqlArgumentDef.SqlType leftType = args.get(0).getSqlType();
        SqlArgumentDef.SqlType rightType = args.get(1).getSqlType();
        if(numericType(leftType,rightType)){
            return String.format( SQL_PATTERN_RIGHTWITHREAL,
                    args.get(0).toSql(), args.get(1).toSql());
        }
        return String.format(SQL_PATTERN, args.get(0).toSql(),
        args.get(1).toSql());
    }

}
