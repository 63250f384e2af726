/*
 * Builds the Sybase IQ SQL for dayOfWeek, typed Int, by asking DATEPART for the CALDAYOFWEEK part
 * of one Date or Timestamp argument. The argument count and type are validated before any SQL is
 * produced.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlDayOfWeek extends SqlFunctionDef {

    private final String SQL_DAYOFWEEK = "DATEPART(CALDAYOFWEEK, %s)";

    @Override
    public String getName() {
        return "dayOfWeek";
    }

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlType type = args.get(0).getSqlType();
        if (type != SqlType.Date && type != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
        }

        // The argument SQL is rendered once, after both checks pass, so invalid input never calls
        // its toSql.
        return String.format(SQL_DAYOFWEEK, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

}
