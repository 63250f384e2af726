/*
 * Renders seconds as MySQL second() of its first argument, giving the seconds field 0 to 59 as an
 * Int.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class MysqlSqlSeconds extends SqlFunctionDef {
	private static String FORMATTER = "second(%s)";

    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        // Arguments after the first are ignored; an empty list makes this get throw.
        String value0 = args.get(0).toSql();
        return String.format(FORMATTER,  value0);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "seconds";
    }
}
