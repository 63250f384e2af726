package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Custom SQL Pushback function implementation year for Sybase IQ.
 * The function is defined according to the arguments. 
 * The method returns a correct SQL expression specified for Sybase IQ.
 */
public class SybaseIQSqlYear extends SqlFunctionDef {

    /**
     * Returns the calendar year of a Date or Timestamp expression.
     */
    private final String SQL_YEAR = "YEAR(%s)";

    @Override
    public String toSql() {
        // A null or non-single argument list ends in the argument-count error below.
        if (args != null) {
            if (args.size() == 1) {
                SqlType type1 = args.get(0).getSqlType();
                // Time values carry no year, so only Date and Timestamp are accepted.
                if (type1 != SqlType.Date && type1 != SqlType.Timestamp) {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type1, "1"));
                }
                String dateArg = args.get(0).toSql();
                // Fill the SQL script
                return String.format(SQL_YEAR, dateArg);
            }
        }
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }

    /**
     * Int here because YEAR yields a whole number.
     */
    @Override
    public SqlType getSqlType() {
        // The function returns Int than Numeric
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "year";
    }
}
