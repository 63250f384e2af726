/*
 * Builds the Sybase IQ SQL for toString from a single argument, and only string and integer inputs
 * are pushed back. Str and Chr are returned as is, and Int is cast to VARCHAR. Bool, Real, Date,
 * Time and Timestamp raise a could-not-push-back error naming Sybase IQ. Any other type raises
 * INVALID_ARG_TYPES.
 */
package com.qualara.ae.sql.function.sybaseiq.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlToString extends SqlFunctionDef {
    private final String TO_STRING = "CAST((%s) AS VARCHAR)";
    private final String TO_STRING_BOOL = "CASE WHEN CAST(%s AS BIT) THEN 'TRUE' ELSE 'FALSE' END";

    @Override
    public String toSql() {
        String sql = null;

        if (args == null || args.size() != 1) {
            // The three-argument form is not supported.
            if (args != null && args.size() == 3) {
                // Three arguments get a dedicated unsupported-function message. A null list or any
                // other count falls through to INVALID_ARG_NUMBER.
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.NOT_SUPPORT_ASL_FUNCTION, "toString"));
            }

            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        final SqlType type = args.get(0).getSqlType();
        // The argument is rendered before its type is examined, so its toSql runs even on the
        // branches that then throw.
        String arg1 = args.get(0).toSql();
        if (type == SqlType.Str || type == SqlType.Chr) {
            return arg1;
        } else if (type == SqlType.Bool) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "toString(bool)",
                    "Sybase IQ"));
        } else if (type == SqlType.Int || type == SqlType.Real || type == SqlType.Date || type == SqlType.Time
                || type == SqlType.Timestamp) {
            if (type == SqlType.Int) {
                // Int is the only type in this group that is converted. The parentheses keep a
                // compound integer expression whole inside the CAST.
                return String.format(TO_STRING, arg1);
            }

            // Real, Date, Time and Timestamp all end here.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "toString",
                    "Sybase IQ"));
        } else {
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
