/*
 * Converts a single argument to Hive string SQL. String and character values pass through
 * unchanged, and integers are wrapped in a CAST. Any other type or argument count raises a
 * SqlFunctionException.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlToString extends SqlFunctionDef {
    private static final String TO_STRING_INT = "CAST((%s) AS STRING)";

    @Override
    public String toSql() {
        if (args == null) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlType firstArgType = args.get(0).getSqlType();
        String firstArgSql = args.get(0).toSql();

        // Only a one-argument call is accepted; a null list fails earlier with the same
        // argument-count message.
        if (args.size() == 1) {
            if (firstArgType == SqlType.Str || firstArgType == SqlType.Chr) {
                return firstArgSql;
            } else if (firstArgType == SqlType.Int) {
                // Parentheses around the argument keep an operator expression such as a + b whole
                // inside the CAST.
                return String.format(TO_STRING_INT, firstArgSql);
            } else {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
            }
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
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
