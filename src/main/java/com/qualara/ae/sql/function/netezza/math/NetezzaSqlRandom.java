/*
 * Emits Netezza SQL that multiplies RANDOM() by the first argument. For an Int argument the
 * product is wrapped in FLOOR so that the result is a whole number.
 */
package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.math.SqlRandom;

public class NetezzaSqlRandom extends SqlRandom  {

    @Override
    public String toSql() {
        String sqlFormat = "(RANDOM() * %s)";
        if (args.get(0).getSqlType() == SqlType.Int ){
            sqlFormat = "FLOOR((RANDOM() * %s))";
        } 
        return String.format(sqlFormat,args.get(0).toSql());
    }
}
