/*
 * Builds the Hive SQL for timeInSeconds from the single argument's hour, minute and second fields,
 * and reports the result type as Int because every term is whole.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlTimeInSeconds extends SqlFunctionDef {
    private static String FORMATTER = "(HOUR(%s)*3600+MINUTE(%s)*60+SECOND(%s))";

    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        String value = args.get(0).toSql();
        // The pattern holds only three placeholders, so String.format ignores the fourth value.
        // For example, 1:02:03 gives 3600 + 120 + 3 = 3723.
        return String.format(FORMATTER,value,value,value,value);
    }

    @Override
    public String getName() {
        return "timeInSeconds";
    }

    @Override
    public  SqlArgumentDef.SqlType getSqlType(){
        return SqlArgumentDef.SqlType.Int;
    }
}
