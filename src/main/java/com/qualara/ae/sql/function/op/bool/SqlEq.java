package com.qualara.ae.sql.function.op.bool;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The comparison = of two values of comparable types.
 */
public class SqlEq extends SqlBool {

    private static final String SQL_PATTERN = "((%s) = (%s))";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // This runs after the count check because it reads both arguments; operands of types that
        // cannot be compared fail before any SQL is built.
        if (!validationType(args.get(0).getSqlType(), args.get(1).getSqlType())) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        }
        return String.format(SQL_PATTERN, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public String getName() {
        return "==";
    }

    /**
     * Whether a value of type one can be compared with a value of type two.
     */
    protected boolean isCompatibleTypes(SqlType typeOne, SqlType typeTwo) {
        // The same rule that toSql enforces.
        return validationType(typeOne, typeTwo);
    }
}
