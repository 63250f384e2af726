package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom SQL Pushback function implementation timeInMinutes for Sybase IQ.
 * The function is defined according to the arguments. 
 * The method returns a correct SQL expression specified for Sybase IQ.
 */

public class SybaseIQSqlTimeInMinutes extends SqlFunctionDef {

    /**
     * The constant is 1/60, so 02:30:36 gives 120 + 30 + 0.6 = 150.6 minutes. The argument SQL
     * appears three times in the expression.
     */
    private final String SQL_TIMEINMINUTES = "(HOUR(%s) * 60 + MINUTE(%s) + CAST(SECOND(%s) * 0.016666666666666667 AS DOUBLE))";   

    @Override
    public String toSql() {
        // A null or non-single argument list ends in the argument-count error below.
        if (args != null) {
            if (args.size() == 1) {
                SqlType type1 = args.get(0).getSqlType();
                // Only Time and Timestamp are accepted; any other type is reported as argument
                // "1".
                if (type1 != SqlType.Time && type1 != SqlType.Timestamp) {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", type1, "1"));
                }
                // Fill the SQL script
                String itemArg = args.get(0).toSql();
                return String.format(SQL_TIMEINMINUTES, itemArg,itemArg,itemArg);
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
        return "timeInMinutes";
    }
}
