/*
 * Renders the one-argument isoYwdWeek function as PostgreSQL EXTRACT(WEEK ...), which yields the
 * ISO 8601 week number, typed as Int.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

//This function accepts different argument type
// return the extract(WEEK FROM %s)
public class PostgresqlSqlIsoYwdWeek extends SqlFunctionDef {

    private static String FORMATTER =  " EXTRACT(WEEK FROM %s) ";

    public PostgresqlSqlIsoYwdWeek() {
    }

    @Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        // Only the argument count and an original type other than Nothing are checked, so any
        // other type passes through. Both failures report INVALID_ARG_NUMBER.
        if (args != null && args.size() == 1 && args.get(0).getOrgiginalSqlType() != SqlType.Nothing) {
            String value0 = args.get(0).toSql();
            // The argument's SQL goes into FORMATTER unchanged, so the output carries a leading
            // and a trailing space.
            return String.format(FORMATTER, value0);
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "isoYwdWeek";
    }

}
