/*
 * Translates toString into PostgreSQL for exactly one argument: Str and Chr pass through
 * untouched, Bool becomes the text 'TRUE' or 'FALSE', and Int is cast to TEXT. Real, Date, Time
 * and Timestamp are refused with the pushback-not-supported message, and every other type gets
 * INVALID_ARG_TYPES. getSqlType always reports Str.
 */
package com.qualara.ae.sql.function.postgresql.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * only support for integer to character string, boolean to 'TRUE' or 'FALSE'; strings are passed through
 */
@SuppressWarnings("serial")
public class PostgresqlSqlToString extends SqlFunctionDef {
    private final String TO_STRING = "CAST((%s) AS TEXT)";
    /**
     * A NULL condition is not true in a CASE, so a NULL boolean falls to the ELSE branch and
     * yields 'FALSE' rather than NULL.
     */
    private final String TO_STRING_BOOL = "CASE WHEN CAST(%s AS BOOLEAN) THEN 'TRUE' ELSE 'FALSE' END";

    @Override
    public String toSql() {
        if (null == args || args.size() != 1) {
            // A three-argument call gets its own message naming toString as unsupported; a null
            // list or any other count gets the generic argument-count message.
            if (null != args && args.size() == 3) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.NOT_SUPPORT_ASL_FUNCTION,
                        "toString"));
            }
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        SqlType type = args.get(0).getSqlType();
        String arg = args.get(0).toSql();
        if (type == SqlType.Str || type == SqlType.Chr) {
            return arg;
        }
        else if (type == SqlType.Bool) {
            return String.format(TO_STRING_BOOL, arg);
        }
        else if (type == SqlType.Int) {
            // The extra parentheses in TO_STRING keep a compound argument such as a + b together,
            // so the whole expression is cast and not just its last term.
            return String.format(TO_STRING, arg);
        }
        else if (type == SqlType.Real || type == SqlType.Date || type == SqlType.Time
                || type == SqlType.Timestamp) {
            // These types are refused rather than translated; the message carries the function
            // name and a fixed database name.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
                    "toString", "Greenplum"));
        }
        else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }

    @Override
    public String getName() {
        return "toString";
    }
}
