/*
 * Builds the Hive SQL for yearsDifference. It takes the DATEDIFF day count between two arguments
 * and multiplies it by 1/365.25, giving a fractional Real count of years.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlYearsDifference extends SqlFunctionDef {
    private static String FORMATTER = "(DATEDIFF(%s,%s)*0.002737850787132101)";
    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        String value0 = args.get(0).toSql();
        String value1 = args.get(1).toSql();
        // The second argument comes first in DATEDIFF, so the result is the second minus the
        // first. For example, 1461 days times 0.0027378507871321 gives 4.0 years.
        return String.format(FORMATTER,value1,value0);
    }

    @Override
    public String getName() {
        return "yearsDifference";
    }

    @Override
    public  SqlArgumentDef.SqlType getSqlType(){
        return SqlArgumentDef.SqlType.Real;
    }
}
