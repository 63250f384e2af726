package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom SQL Pushback function implementation yearsDifference for Sybase IQ.
 * The function is defined according to the arguments. 
 * The method returns a correct SQL expression specified for Sybase IQ.
 */

public class SybaseIQSqlYearsDifference extends SqlFunctionDef {

    /**
     * The constant is 1/365.25, so 730.5 days gives 2.0 years. Years are treated as equal length,
     * so results across real calendar years are approximate.
     */
    private final String SQL_YEARSDIFFERENCE = "(DAYS(DATE(%s), DATE(%s)) * 0.002737850787132101)";

    @Override
    public String toSql() {
        // A null list or any count other than two ends in the argument-count error below.
        if (args != null) {
            if (args.size() == 2) {
                SqlType type1 = args.get(0).getSqlType();
                // Both arguments are cut to dates by DATE(), so times of day never affect the
                // result.
                if (type1 != SqlType.Date && type1 != SqlType.Timestamp) {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type1, "1"));
                }
                SqlType type2 = args.get(1).getSqlType();
                // The second argument is validated separately so the error reports position "2".
                if (type2 != SqlType.Date && type2 != SqlType.Timestamp) {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type2, "2"));
                }
                // Fill the SQL script
                return String.format(SQL_YEARSDIFFERENCE, args.get(0).toSql(), args.get(1).toSql());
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
        return "yearsDifference";
    }
}
