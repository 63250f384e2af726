/*
 * Requires exactly two arguments, a string then an integer, and otherwise throws
 * SqlFunctionException. It then renders an Oracle CASE expression that picks the single character
 * at a zero-based index.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlCharAt extends SqlFunctionDef {

    /**
     * A negative index, or one at or beyond the length, gives NULL. Index 1 on 'abc' passes the
     * check (3 > 1) and reads SUBSTR('abc', 2, 1) = 'b'.
     */
    private static final String SQL_CHARAT = "(CASE WHEN ((%s)<0 OR LENGTH(%s)<=(%s)) THEN NULL ELSE SUBSTR(%s, %s+1, 1) END)";

    @Override
    public String toSql() {
        if ((args == null) || (args.size() != 2)) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        } else {
            SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
            } else {
                type = args.get(1).getSqlType();
                if (type != SqlType.Int) {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
                }
            }
            String strArg = args.get(0).toSql();
            String intArg = args.get(1).toSql();
            // The placeholder order is index, string, index, string, index, so the integer SQL is
            // repeated three times.
            return String.format(SQL_CHARAT, intArg, strArg, intArg, strArg, intArg);
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Chr;
    }

    @Override
    public String getName() {
        return "charAt";
    }
}
