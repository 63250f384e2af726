/*
 * Builds the Sybase IQ SQL for date, typed Date, from either one Timestamp argument or three date
 * parts. A Timestamp is formatted to year-month-day text and cast back to DATE, which drops the
 * time. Numeric single arguments and three string arguments are rejected with their own messages.
 * Any other count throws INVALID_ARG_NUMBER.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlDate extends SqlFunctionDef {

    /**
     * Arguments one to three fill the NULL checks and then the concatenation, so each part's SQL
     * appears twice. A NULL part yields NULL instead of a malformed date string.
     */
    private final String SQL_DATE_YEAR_MONTH_DAY = "CASE WHEN %s IS NULL OR %s IS NULL OR %s IS NULL THEN NULL ELSE DATE(%s || '-' || %s || '-' || %s) END";
    private final String SQL_DATE_TIMESTEMP = "CAST(DATEFORMAT(%s, 'YYYY-MM-DD') AS DATE)";

    @Override
    public String getName() {
        return "date";
    }

    @Override
    public String toSql() {
        if (args.size() == 1) {
            // Int, Real and Num share the COULD_NOT_SUPPORT_NUMBER error. Timestamp is the only
            // single type that is accepted.
            if (args.get(0).getSqlType() == SqlType.Int || args.get(0).getSqlType() == SqlType.Real
                    || args.get(0).getSqlType() == SqlType.Num) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
            } else if (args.get(0).getSqlType() == SqlType.Timestamp) {
                return String.format(SQL_DATE_TIMESTEMP, args.get(0).toSql());
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else if (args.size() == 3) {
            // Rejection needs all three parts to be Str. Any mix, such as an Int year with a Str
            // month, takes the concatenation path.
            if (args.get(0).getSqlType() == SqlType.Str && args.get(1).getSqlType() == SqlType.Str
                    && args.get(2).getSqlType() == SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
            } else {
                return String.format(SQL_DATE_YEAR_MONTH_DAY, args.get(0).toSql(), args.get(1).toSql(),
                        args.get(2).toSql(), args.get(0).toSql(), args.get(1).toSql(), args.get(2).toSql());
            }
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Date;
    }

}
