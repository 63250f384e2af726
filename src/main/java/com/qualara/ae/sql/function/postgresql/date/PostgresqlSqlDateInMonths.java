/*
 * Turns one Date or Timestamp argument into its day count since the Unix epoch, scaled by a fixed
 * factor and reported as Real. A null list, a wrong count or any other type throws
 * SqlFunctionException.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

@SuppressWarnings("serial")
public class PostgresqlSqlDateInMonths extends SqlFunctionDef {
    /**
     * The day difference is multiplied by the constant, so 100 days give 3.2854209445585216. The
     * cast to DATE drops the time of day before subtracting, and earlier values give negative
     * results.
     */
    private final String SQL_DATEINMONTHS = "((CAST (%s AS DATE) - DATE '1970-01-01') * 0.032854209445585216)";

    @Override
    public String toSql() {
        if (null == args || args.size() != 1) {
            // there should be only 1 parameter
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        }
        SqlType type = args.get(0).getSqlType();

        if (type != SqlType.Date && type != SqlType.Timestamp) {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
        }

        return String.format(SQL_DATEINMONTHS, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "dateInMonths";
    }
}
