/*
 * Builds SQL Server SQL that turns one Time or Timestamp argument into fractional hours. It uses
 * ODBC escape functions for the hour, minute and second parts and reports the result as Real.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlTimeInHours extends SqlFunctionDef {
    
    // The pushback SQL, in the format of "hour + (minute * (1/60)) + (second * (1/3600))"
    private final String SQL_TIMEINHOURS = "({fn HOUR(%s)} + ({fn MINUTE(%s)} * 0.016666666666666667) + ({fn SECOND(%s)} * 0.000277777777777778))";

    public SqlServerSqlTimeInHours() {
        super();
    }

    @Override
    public String toSql() {
        // A null list or any count other than one raises INVALID_ARG_NUMBER; a wrong type raises
        // INVALID_ARG_TYPE for position 1.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        // Evaluate the argument
        SqlType sqlType = args.get(0).getSqlType();
        if (sqlType != SqlType.Time && sqlType != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", sqlType, "1"));
        }

        String timeString = args.get(0).toSql();
        // The argument SQL fills all three slots, so an expression is written out once per part;
        // for 01:30:36 the result is about 1 + 0.5 + 0.01 = 1.51.
        return String.format(SQL_TIMEINHOURS, timeString, timeString, timeString);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "timeInHours";
    }
}
