/*
 * Renders a degrees-to-radians conversion as Oracle SQL with a literal pi, so an argument of 180
 * gives pi.
 */
package com.qualara.ae.sql.function.oracle.math;

import com.qualara.ae.sql.function.math.SqlToRadians;

public class OracleSqlToRadians extends SqlToRadians {
    public String toSql() {
        String sqlFormat = "(%s * 3.1415926535897932 / 180)";
        return String.format(sqlFormat, args.get(0).toSql());
    }
}
