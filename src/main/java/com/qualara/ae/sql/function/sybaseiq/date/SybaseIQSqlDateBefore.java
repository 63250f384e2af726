/*
 * Builds the Sybase IQ SQL for dateBefore as a strict less-than comparison of two Date or
 * Timestamp expressions, typed Bool. Both arguments are checked in order, and the first bad one is
 * reported with its position.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlDateBefore extends SqlFunctionDef {

    /**
     * The comparison is strict, so equal values give false. The parentheses keep the result a
     * single operand inside larger expressions.
     */
    private final String SQL_DATEBEFORE = "(%s < %s)";

    @Override
    public String getName() {
        return "dateBefore";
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

        // Date and Timestamp may be mixed across the two arguments, because each argument's type
        // is checked on its own.
        type = args.get(1).getSqlType();
        if (type != SqlType.Date && type != SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", type, "2"));
        }

        return String.format(SQL_DATEBEFORE, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Bool;
    }

}
