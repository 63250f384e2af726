/*
 * Renders day as MySQL DAYOFMONTH of its first argument, giving the day of the month as an Int.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlDay extends SqlFunctionDef {
    private static String FORMATTER = "DAYOFMONTH(%s)";

    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        // Only the first argument is read; any extra arguments are ignored.
        String value0 = args.get(0).toSql();

        return String.format(FORMATTER,  value0);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "day";
    }
}
