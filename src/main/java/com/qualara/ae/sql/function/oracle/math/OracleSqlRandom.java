/*
 * Renders a random number scaled by the single argument as Oracle SQL, using DBMS_RANDOM.VALUE(),
 * which returns values from 0 up to but excluding 1.
 */
package com.qualara.ae.sql.function.oracle.math;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.math.SqlRandom;

public class OracleSqlRandom extends SqlRandom {
    public String toSql() {
        String sqlFormat = "(DBMS_RANDOM.VALUE() * %s)";
        // For an Int argument the product is floored, so 10 yields whole numbers 0 through 9;
        // other types keep the fraction.
        if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Int) {
            sqlFormat = "FLOOR((DBMS_RANDOM.VALUE() * %s))";
        }
        return String.format(sqlFormat, args.get(0).toSql());
    }
}
