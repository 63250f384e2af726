/*
 * Builds the Hive SQL for timeInMinutes from the single argument, as hours times 60 plus minutes
 * plus seconds divided by 60, and reports the result type as Real.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlTimeInMinutes extends SqlFunctionDef {
    /**
     * The argument text fills all three placeholders. For example, 1:30:30 gives 60 + 30 + 0.5 =
     * 90.5 minutes.
     */
    private static String FORMATTER = "((HOUR(%s) *60)+  MINUTE(%s) +(SECOND(%s)* 0.016666666666666667))";

    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        String value = args.get(0).toSql();
        return String.format(FORMATTER,value,value,value);
    }

    @Override
    public String getName() {
        return "timeInMinutes";
    }

    @Override
    public  SqlArgumentDef.SqlType getSqlType(){
        return SqlArgumentDef.SqlType.Real;
    }

}
