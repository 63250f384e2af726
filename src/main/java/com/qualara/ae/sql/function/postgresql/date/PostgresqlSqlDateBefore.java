/*
 * Renders dateBefore as a strict less-than comparison of two Date or Timestamp arguments and
 * reports a Bool result. The count is checked first, then each argument's type in order, so the
 * error names the first position that fails.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

@SuppressWarnings("serial")
public class PostgresqlSqlDateBefore extends SqlFunctionDef {
    /**
     * Because the comparison is strict, equal values give false. The outer parentheses keep the
     * comparison grouped when the result is embedded in a larger expression.
     */
    private final String SQL_DATEBEFORE = "(%s < %s)";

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

        return String.format(SQL_DATEBEFORE, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Bool;
    }

    @Override
    public String getName() {
        return "dateBefore";
    }
}
