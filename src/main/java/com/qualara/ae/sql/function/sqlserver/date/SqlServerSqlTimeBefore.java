/*
 * Translates a two-argument timeBefore call into a SQL Server comparison that is true when the
 * first time value is earlier than the second. toSql checks the argument count, checks that each
 * argument is Time or Timestamp, and then formats both arguments' SQL into the comparison
 * template.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlTimeBefore extends SqlFunctionDef {
    
    // The pushback SQL, in the format of "(timeDate1 < timeDate2)"
    private final String SQL_TIMEBEFORE = "(%s < %s)";

    public SqlServerSqlTimeBefore() {
        super();
    }

    @Override
    public String toSql() {
        // A null list and any count other than two both raise INVALID_ARG_NUMBER before any
        // argument is read.
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        // Evaluate the first argument
        SqlType sqlType = args.get(0).getSqlType();
        if (sqlType != SqlType.Time && sqlType != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", sqlType, "1"));
        }

        // Evaluate the second argument
        sqlType = args.get(1).getSqlType();
        if (sqlType != SqlType.Time && sqlType != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", sqlType , "2"));
        }

        // Time and Timestamp may be mixed, and each argument's SQL is inserted unchanged, so
        // columns a and b yield "(a < b)".
        return String.format(SQL_TIMEBEFORE, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Bool;
    }

    @Override
    public String getName() {
        return "timeBefore";
    }
}
