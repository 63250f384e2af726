/*
 * Builds the Hive SQL YEAR(x) from the first argument's SQL and reports an Int result, so a
 * timestamp argument yields only its year number.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlYear  extends SqlFunctionDef {
    private static String FORMATTER = "YEAR(%s)";

    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        String value0 = args.get(0).toSql();
        // Any arguments after the first are left out of the output without being checked.
        return String.format(FORMATTER,value0);
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType(){
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName() {
        return "year";
    }
}
