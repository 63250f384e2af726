/*
 * Validates two string arguments and renders a SQL Server CASE that tests whether the second
 * string ends with the first. It returns the zero-based position where that ending starts, -1 when
 * the second string does not end with the first, or NULL when either argument is null.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlIsEndString extends SqlFunctionDef {

    private static final String SQL_ISENDSTRING = "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL WHEN ({fn RIGHT(%s,{fn LENGTH(%s)})}=%s) THEN ({fn LENGTH(%s)}-{fn LENGTH(%s)}) ELSE -1 END)";

    @Override
    public String toSql() {

        // Any count other than two, or a null list, ends in the INVALID_ARG_NUMBER error.
        if (args != null && args.size() == 2) {
            SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
            if (argType != SqlArgumentDef.SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(
                        SqlFuncdefMessages.INVALID_ARG_TYPE,
                        new Object[] { SqlArgumentDef.SqlType.Str, argType, "1"})); //$NON-NLS-1$
            }
            argType = args.get(1).getSqlType();
            if (argType != SqlArgumentDef.SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(
                        SqlFuncdefMessages.INVALID_ARG_TYPE,
                        new Object[] { SqlArgumentDef.SqlType.Str, argType, "2"})); //$NON-NLS-1$
            }
            // The seven placeholders take the arguments in the order 0,1,1,0,0,1,0; with 'lo' and
            // 'hello', RIGHT('hello',2) equals 'lo', so the result is 5-2 = 3.
            return String.format(SQL_ISENDSTRING, args.get(0).toSql(), args.get(1).toSql(),
                      args.get(1).toSql(), args.get(0).toSql(), args.get(0).toSql(),
                      args.get(1).toSql(), args.get(0).toSql());

        }
        throw new SqlFunctionException(new LocMsg(
                SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));

    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName() {
        return "isEndString";
    }

}
