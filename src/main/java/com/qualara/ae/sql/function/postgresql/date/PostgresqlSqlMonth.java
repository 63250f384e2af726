/*
 * Translates the one-argument month function into PostgreSQL EXTRACT(MONTH ...), returning 1 to 12
 * as Int. Unlike the time-of-day functions beside it, it accepts only Date or Timestamp arguments.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

//This function accepts different argument type
//extractMonth(date) = extract(month from date)
public class PostgresqlSqlMonth extends SqlFunctionDef {

    private final String SQL_MONTH = "EXTRACT(MONTH FROM %s)";

    @Override
    public String toSql() {
        // The count is checked first. A Time or other type then fails with the accepted types
        // Date|Timestamp, the actual type and position 1.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
            SqlType type = this.args.get(0).getSqlType();
            if (type != SqlType.Date && type != SqlType.Timestamp) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
            } else {
                return String.format(SQL_MONTH, args.get(0).toSql());
            }
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "month";
    }

}
