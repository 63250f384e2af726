/*
 * Counts the whole days between two Date or Timestamp arguments and reports an Int. The count is
 * checked first, then each argument's type in order, so the error names the first position that
 * fails.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

@SuppressWarnings("serial")
public class PostgresqlSqlDaysDifference extends SqlFunctionDef {
    private final String SQL_DAYSDIFFERENCE = "CAST((%s::DATE - %s::DATE) AS INTEGER)";

    @Override
    public String toSql() {
        if (null == args || args.size() != 2) {
            // there should be exactly 2 parameters
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        }
        SqlType firstArg = args.get(0).getSqlType();

        if (firstArg != SqlType.Date && firstArg != SqlType.Timestamp) {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", firstArg, "1"));
        }
        SqlType secondArg = args.get(1).getSqlType();

        if (secondArg != SqlType.Date && secondArg != SqlType.Timestamp) {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", secondArg, "2"));
        }

        // The arguments are swapped, so the second one is subtracted from: a first argument three
        // days before the second gives 3, and the reverse gives -3. Both sides are cast to DATE
        // first, so the time of day never counts.
        return String.format(SQL_DAYSDIFFERENCE, args.get(1).toSql(), args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "daysDifference";
    }
}
