/*
 * Builds SQL Server SQL that turns one Time or Timestamp argument into the seconds elapsed in its
 * day, cast to BIGINT and reported as Int.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlTimeInSeconds extends SqlFunctionDef {
    
    // The pushback SQL, in the format of "(hour * 3600) + (minute * 60) + second"
    private final String SQL_TIMEINSECONDS = "CAST(({fn HOUR(%s)} * 3600) + ({fn MINUTE(%s)} * 60) + {fn SECOND(%s)} AS BIGINT)";

    public SqlServerSqlTimeInSeconds() {
        super();
    }

    @Override
    public String toSql() {
        // A null list or any count other than one raises INVALID_ARG_NUMBER before the type check.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        // Evaluate the argument
        SqlType sqlType = args.get(0).getSqlType();
        if (sqlType != SqlType.Time && sqlType != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", sqlType, "1"));
        }

        String timeString = args.get(0).toSql();
        // The same argument SQL fills all three slots; for 01:30:36 the result is 1*3600 + 30*60 +
        // 36 = 5436, whatever the date part of a Timestamp.
        return String.format(SQL_TIMEINSECONDS, timeString, timeString, timeString);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "timeInSeconds";
    }
}
