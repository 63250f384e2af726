package com.qualara.ae.sql.function.hive.math;

import com.qualara.ae.sql.function.math.SqlSinH;

/**
 * For function SINH(numeric_expr). The SINH function returns the hyperbolic sine of a numeric value. The formula
 * is: * SINH(x) = (e^x - e^-x) / 2. The returned result is in the range (-INFINITY, +INFINITY).
 */
public class HiveSqlSinH extends SqlSinH {

    private final String SQL_SINH = "((POW(%s, %s) - POW(%s,-(%s)))/2)";
    
    @Override
    public String toSql() {
        String value = args.get(0).toSql();
        // Math.E is inlined as a decimal literal, and the argument expression is duplicated.
        String result = String.format(SQL_SINH, Math.E, value, Math.E, value);
        return result;
    }
}
