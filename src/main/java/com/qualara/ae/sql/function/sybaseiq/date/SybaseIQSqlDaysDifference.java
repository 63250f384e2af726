/*
 * Builds the Sybase IQ SQL for daysDifference, typed Int, as the whole number of days between two
 * Date or Timestamp arguments. The types are checked in argument order. Each argument is wrapped
 * in DATE(), so time parts are ignored.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlDaysDifference extends SqlFunctionDef {

    /**
     * Argument order matters: the first argument is the start and the second the end. This is the
     * same order dateInDays uses with the epoch as the start, so swapping the arguments reverses
     * the direction of the count.
     */
    private final String SQL_DAYSDIFFERENCE = "DAYS(DATE(%s), DATE(%s))";

    @Override
    public String getName() {
        return "daysDifference";
    }

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlType type = args.get(0).getSqlType();
        if (type != SqlType.Date && type != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "1"));
        }

        type = args.get(1).getSqlType();
        if (type != SqlType.Date && type != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "2"));
        }

        return String.format(SQL_DAYSDIFFERENCE, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

}
