/*
 * Builds the Hive SQL for weeksDifference from two arguments. It converts their day difference
 * from DATEDIFF into weeks by multiplying by 1/7, and the result is typed Real.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlWeeksDifference extends SqlFunctionDef {
    private static String FORMATTER = "(DATEDIFF(%s,%s) * 0.142857142857142857)";

    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        String value0 = args.get(0).toSql();
        String value1 = args.get(1).toSql();
        // The arguments are passed to DATEDIFF in reverse, so the result is the second minus the
        // first. For example, a second date 14 days after the first gives 14 * 1/7 = 2.0.
        return String.format(FORMATTER, value1, value0);
    }

    @Override
    public String getName() {
        return "weeksDifference";
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Real;
    }
}
