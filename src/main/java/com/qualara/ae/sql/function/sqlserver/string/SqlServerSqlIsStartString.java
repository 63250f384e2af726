/*
 * Validates two string arguments and renders a SQL Server CASE that gives 1 when the second string
 * begins with the first, 0 when it does not, and NULL when either argument is null.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlIsStartString extends SqlFunctionDef {

    private static final String SQL_ISSTARTSTRING = "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL WHEN ( SUBSTRING(%s,1, {fn LENGTH(%s)})=%s) THEN 1 ELSE 0 END)";

    @Override
    public String toSql() {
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
            // strExpr is the prefix sought and substrExpr is the string searched: the template
            // cuts substrExpr to the length of strExpr and compares the two.
            String strExpr = args.get(0).toSql();
            String substrExpr = args.get(1).toSql();
            // For 'he' and 'hello', SUBSTRING('hello',1,2) is 'he', which gives 1; unlike
            // isEndString, the result is a flag and not a position.
            return String.format(SQL_ISSTARTSTRING, substrExpr, strExpr, substrExpr, strExpr, strExpr);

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
        return "isStartString";
    }

}
