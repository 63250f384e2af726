/*
 * Builds a PostgreSQL DATE from either one argument or three. A single Int, Real or Num is read as
 * a day count since the Unix epoch, a single Timestamp is cast to DATE, and three arguments are
 * joined as year, month and day text and parsed by TO_DATE. Any other count or single-argument
 * type throws SqlFunctionException.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

@SuppressWarnings("serial")
public class PostgresqlSqlDate extends SqlFunctionDef {
    /**
     * Days become seconds for TO_TIMESTAMP, and AT TIME ZONE 'UTC' fixes the calendar day
     * regardless of the session time zone. For example 2 becomes 172800 seconds, two days after
     * the epoch, while 1.5 becomes 129600 seconds, 36 hours, which still lands on the first day.
     */
    private final String SQL_DATE_NUM = "CAST(TO_TIMESTAMP(%s * 24 * 3600) AT TIME ZONE 'UTC' AS DATE)";
    private final String SQL_DATE_YMD = "TO_DATE(%s || '-' || %s || '-' || %s, 'YYYY-MM-DD')";
    private final String SQL_DATE_TIMESTAMP = "CAST(%s AS DATE)";

    @Override
    public String toSql() {
        if (args.size() == 1) {
            SqlType type = args.get(0).getSqlType();
            if (type == SqlType.Int || type == SqlType.Real || type == SqlType.Num) {
                return String.format(SQL_DATE_NUM, args.get(0).toSql());
            }
            else if (type == SqlType.Timestamp) {
                return String.format(SQL_DATE_TIMESTAMP, args.get(0).toSql());
            }
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        }
        else if (args.size() == 3) {
            SqlType year = args.get(0).getSqlType();
            SqlType month = args.get(1).getSqlType();
            SqlType day = args.get(2).getSqlType();
            // Only the case where all three arguments are strings is refused; mixes of strings and
            // numbers are concatenated and handed to TO_DATE as they are.
            if (year == SqlType.Str && month == SqlType.Str && day == SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
            }
            return String.format(SQL_DATE_YMD, args.get(0).toSql(), args.get(1).toSql(), args.get(2).toSql());
        }
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Date;
    }

    @Override
    public String getName() {
        return "date";
    }

}
