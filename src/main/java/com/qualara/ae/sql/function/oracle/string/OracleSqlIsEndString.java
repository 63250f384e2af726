/*
 * Checks that both arguments are strings, then renders Oracle SQL that tests whether the first
 * argument ends the second. The result is the zero-based position where that suffix starts, or -1
 * when it does not match.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlIsEndString extends SqlFunctionDef {

    /**
     * If either operand is NULL the result is NULL. Otherwise the tail of the second string, as
     * long as the first, is compared with the first string.
     */
    private static final String SQL_ISENDSTRING = "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL WHEN ( SUBSTR(%s,-( LENGTH(%s)))=%s) THEN (LENGTH(%s)- LENGTH(%s)) ELSE -1 END)";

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
                if (type != SqlType.Str) {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
                }
            }
            // Arguments fill the placeholders in the order 0,1,1,0,0,1,0. With 'de' and 'abcde',
            // the tail 'de' matches and the result is 5 - 2 = 3.
            return String.format(SQL_ISENDSTRING,
                            args.get(0).toSql(),
                            args.get(1).toSql(),
                            args.get(1).toSql(),
                            args.get(0).toSql(),
                            args.get(0).toSql(),
                            args.get(1).toSql(),
                            args.get(0).toSql());
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "isEndString";
    }
}
