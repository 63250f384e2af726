/*
 * Builds the SQL Server pushback SQL that turns one Time or Timestamp argument into a real number
 * of minutes, using the ODBC escape functions HOUR, MINUTE and SECOND; toSql checks the argument
 * count and type before formatting the template.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Converts a time to fractional minutes, e.g. 01:02:30 gives 60 + 2 + 30/60 = 62.5.
 */
public class SqlServerSqlTimeInMinutes extends SqlFunctionDef {
    
    // The pushback SQL, in the format of "(hour * 60) + minute + (second * (1/60))"
    private final String SQL_TIMEINMINUTES = "(({fn HOUR(%s)} * 60) + {fn MINUTE(%s)} +({fn SECOND(%s)} * 0.016666666666666667))";

    public SqlServerSqlTimeInMinutes() {
        super();
    }

    @Override
    public String toSql() {
        // A missing list and any count other than one both fail here, before the argument is read.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        // Evaluate the argument
        SqlType sqlType = args.get(0).getSqlType();
        if (sqlType != SqlType.Time && sqlType != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", sqlType, "1"));
        }

        // The same argument text fills all three placeholders.
        String timeString = args.get(0).toSql();
        // Seconds are multiplied by a decimal approximation of 1/60, so the sum is only
        // approximately exact.
        return String.format(SQL_TIMEINMINUTES, timeString, timeString, timeString);
    }

    @Override
    public SqlType getSqlType() {
        // Real, because the seconds term gives a fractional result.
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "timeInMinutes";
    }
}
