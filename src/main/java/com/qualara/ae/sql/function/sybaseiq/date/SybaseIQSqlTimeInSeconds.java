package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom SQL Pushback function implementation timeInSeconds for Sybase IQ.
 * The function is defined according to the arguments. 
 * The method returns a correct SQL expression specified for Sybase IQ.
 */

public class SybaseIQSqlTimeInSeconds extends SqlFunctionDef {

    /**
     * Whole seconds since midnight: 02:30:36 gives 7200 + 1800 + 36 = 9036, at most 86399 for a
     * valid time. The argument SQL appears three times.
     */
    private final String SQL_TIMEINSECONDS = "CAST(HOUR(%s) * 3600 + MINUTE(%s) * 60 + SECOND(%s) AS BIGINT)";   

    @Override
    public String toSql() {
        // A null or non-single argument list ends in the argument-count error below.
        if (args != null) {
            if (args.size() == 1) {
                SqlType type1 = args.get(0).getSqlType();
                if (type1 != SqlType.Time && type1 != SqlType.Timestamp) {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type1, "1"));
                }
                // Fill the SQL script
                String itemArg = args.get(0).toSql();
                return String.format(SQL_TIMEINSECONDS, itemArg,itemArg,itemArg);
            }
        }
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }

    /**
     * Int here matches the BIGINT cast, since the result has no fraction.
     */
    @Override
    public SqlType getSqlType() {
        // This pushback function returns Integer than Numeric
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "timeInSeconds";
    }
}
