/*
 * Translates the timestamp function into a Sybase IQ SQL expression, choosing the form by argument
 * count and types. Only one Timestamp argument, cast to TIMESTAMP, or a Date plus a Time, joined
 * with a space and cast, produce SQL; every other count or type throws SqlFunctionException with a
 * localized message.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom SQL Pushback function implementation timestamp for Sybase IQ.
 * The function is defined according to the arguments. 
 * The method returns a correct SQL expression specified for Sybase IQ.
 */
public class SybaseIQSqlTimeStamp extends SqlFunctionDef {

    private final String SQL_TIMESTAMP = "CAST(%s AS TIMESTAMP)";
    private final String SQL_TIMESTAMP_YMDHMS = "CAST(%s || '-' || %s || '-' || %s || ' ' || %s || ':' || %s || ':' || %s AS TIMESTAMP)";
    /**
     * Each argument fills two placeholders, so a Date rendered as d and a Time as t give CASE WHEN
     * d IS NOT NULL AND t IS NOT NULL THEN CAST(d || ' ' || t AS TIMESTAMP) ELSE NULL END, which
     * is NULL when either is null.
     */
    private final String SQL_TIMESTAMP_DATETIME = "CASE WHEN %s IS NOT NULL AND %s IS NOT NULL THEN CAST(%s || ' ' || %s AS TIMESTAMP) ELSE NULL END";

    @Override
    public String toSql() {
        if (args.size() == 1) {
            SqlType type1 = args.get(0).getSqlType();
            // Numeric values are refused outright rather than converted, so a number never reaches
            // the cast.
            if (type1 == SqlType.Int || type1 == SqlType.Real || type1 == SqlType.Num ) {
                // From UTC milliseconds to timestamp
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
            } else if (args.get(0).getSqlType() == SqlType.Timestamp) {
                // timestamp()
                return String.format(SQL_TIMESTAMP, args.get(0).toSql());
            }
            // Reached by any other single type, such as Date, Time or Str.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        } else if (args.size() == 2) {
            // timestamp(Date,Time)
            SqlType type1 = args.get(0).getSqlType();
            // Order matters: a Time first and a Date second is rejected here, not swapped.
            if (type1 != SqlType.Date) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Date,type1,"1"));
            }
            SqlType type2 = args.get(1).getSqlType();
            if (type2 != SqlType.Time) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Time, type2, "2"));
            }
            // Returns NULL if d1 or d2 is Null
            return String.format(SQL_TIMESTAMP_DATETIME, args.get(0).toSql(), args.get(1).toSql(), args.get(0).toSql(), args.get(1).toSql());
        } else if (args.size() == 3) {
            // Three and six arguments throw their own unsupported messages instead of the generic
            // count error below.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
        } else if (args.size() == 6) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "timestamp(Year, Month, Day, Hour, Minute, Second)", "Sybase IQ"));
        }
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Timestamp;
    }

    @Override
    public String getName() {
        return "timestamp";
    }
}
