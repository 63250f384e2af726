/*
 * DB2 definition of isoYwdDay. It takes exactly one argument, wraps it in DAYOFWEEK_ISO and types
 * the result as integer.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * ISO 8601 day of the week of a date or timestamp, 1 for Monday through 7 for Sunday.
 */
public class DB2SqlIsoYwdDay extends SqlFunctionDef {

    private static final String SQL_PATTERN = "DAYOFWEEK_ISO(%s)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            // Any count but one raises INVALID_ARG_NUMBER before any SQL is built.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // For example, the column t.d renders as DAYOFWEEK_ISO(t.d), so a row falling on a Sunday
        // yields 7.
        return String.format(SQL_PATTERN, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "isoYwdDay";
    }
}
