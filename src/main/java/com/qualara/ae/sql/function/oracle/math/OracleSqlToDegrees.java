/*
 * Renders a radians-to-degrees conversion as Oracle SQL, multiplying by 180 and dividing by pi
 * taken from Math.PI, so pi/2 gives 90.
 */
package com.qualara.ae.sql.function.oracle.math;

import com.qualara.ae.sql.function.math.SqlToDegrees;

public class OracleSqlToDegrees extends SqlToDegrees {
    public String toSql() {
        String sqlFormat = "(%s * 180 / " + Math.PI + ")";
        return String.format(sqlFormat, args.get(0).toSql());
    }
}
