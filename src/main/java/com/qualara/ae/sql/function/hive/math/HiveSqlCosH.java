/*
 * Builds Hive SQL for cosh(x) as (e^x + e^-x) / 2. Math.E is formatted into the text as the POW
 * base, and the argument text appears twice.
 */
package com.qualara.ae.sql.function.hive.math;

import com.qualara.ae.sql.function.math.SqlCosH;

/**
 * For function COSH.
 */
public class HiveSqlCosH extends SqlCosH {

    private final String SQL_COSH = "((POW(%s, %s) + POW(%s,-(%s)))/2)";
    
    @Override
    public String toSql() {
        String value = args.get(0).toSql();
        String result = String.format(SQL_COSH, Math.E, value, Math.E, value);
        return result;
    }
}
