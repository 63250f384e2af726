package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom SQL Pushback function implementation timeInHours for Sybase IQ.
 * The function is defined according to the arguments. 
 * The method returns a correct SQL expression specified for Sybase IQ.
 */

public class SybaseIQSqlTimeInHours extends SqlFunctionDef {

    /**
     * The constants are 1/60 and 1/3600, so 02:30:36 gives 2 + 0.5 + 0.01 = 2.51 hours. The
     * argument SQL is substituted three times, so it is evaluated three times in the query.
     */
    private final String SQL_TIMEINHOURS = "(HOUR(%s) + CAST(MINUTE(%s) * 0.016666666666666667 AS DOUBLE) + CAST(SECOND(%s) * 0.000277777777777778 AS DOUBLE))";   

    @Override
    public String toSql() {
        // A null or non-single argument list falls through to the argument-count error below.
        if (args != null) {
            if (args.size() == 1) {
                SqlType type1 = args.get(0).getSqlType();
                // Only Time and Timestamp reach HOUR, MINUTE and SECOND; any other type is
                // rejected as argument "1".
                if (type1 != SqlType.Time && type1 != SqlType.Timestamp) {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type1, "1"));
                }
                // Fill the SQL script
                String itemArg = args.get(0).toSql();
                return String.format(SQL_TIMEINHOURS, itemArg,itemArg,itemArg);
            }
        }
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }

    @Override
    public SqlType getSqlType() {
        // This pushback function returns Real than Numeric
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "timeInHours";
    }
}
