/*
 * Turns monthsDifference into PostgreSQL day arithmetic. Both Date or Timestamp arguments are cast
 * to DATE and subtracted second minus first, and the whole-day count is scaled to a Real number of
 * months.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

// This function accepts different argument type
// monthsDifference(date1, date2) = days of (date2 - date1) scaled by 1 / 30.4375
public class PostgresqlSqlMonthsDifference extends SqlFunctionDef {


    /**
     * Casting to DATE drops any time of day, so Timestamps differ only by calendar days. For
     * example, 61 days gives 61 * 0.032854209445585216, about 2.004.
     */
    private final String SQL_MONTHSDIFFERENCE = "(CAST((%s:: DATE - %s:: DATE) AS INTEGER) * 0.032854209445585216)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
            SqlType type = this.args.get(0).getSqlType();
            if (type != SqlType.Date && type != SqlType.Timestamp) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
            }
            // The same variable is reused for the second argument's type, so position 2 is only
            // checked once position 1 has passed.
            type = this.args.get(1).getSqlType();
            if (type != SqlType.Date && type != SqlType.Timestamp) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "2"));
            } else {
                return String.format(SQL_MONTHSDIFFERENCE, args.get(1).toSql(), args.get(0).toSql());
            }
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "monthsDifference";
    }

}
