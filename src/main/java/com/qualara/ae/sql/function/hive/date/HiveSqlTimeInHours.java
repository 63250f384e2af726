/*
 * Builds the Hive SQL for timeInHours from the single argument's SQL, adding its hour to its
 * minutes divided by 60 and its seconds divided by 3600, and reports the result type as Real.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlTimeInHours extends SqlFunctionDef {
    /**
     * Each %s receives the same argument text. For example, 10:30:36 gives 10 + 0.5 + 0.01 = 10.51
     * hours.
     */
    private static String FORMATTER = "(HOUR(%s) + ( MINUTE(%s) * 0.016666666666666667) + ( SECOND(%s) * 0.000277777777777778))";
    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        String value = args.get(0).toSql();
        return String.format(FORMATTER,value,value,value);
    }

    @Override
    public String getName() {
        return "timeInHours";
    }

    @Override
    public  SqlArgumentDef.SqlType getSqlType(){
        return SqlArgumentDef.SqlType.Real;
    }
}
