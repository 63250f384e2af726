/*
 * Translates year over one Date or Timestamp argument into the ODBC YEAR escape, which yields the
 * calendar year as an integer.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlYear extends SqlFunctionDef {
    
    // The pushback SQL, in the format of "{fn YEAR(date)}"
    private final String SQL_YEAR = "{fn YEAR(%s)}";

    public SqlServerSqlYear() {
        super();
    }

    @Override
    public String toSql() {
        // A null list or any count other than one raises INVALID_ARG_NUMBER; a wrong type raises
        // INVALID_ARG_TYPE naming position 1.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlType sqlType = args.get(0).getSqlType();
        if (sqlType != SqlType.Date && sqlType != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", sqlType, "1"));
        }

        String dateColumn = args.get(0).toSql();
        // The argument SQL is embedded unchanged, so column d becomes "{fn YEAR(d)}".
        return String.format(SQL_YEAR, dateColumn);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "year";
    }
}
