/*
 * Validates a character, an integer position and a string, then renders a SQL Server CASE that
 * finds the first zero-based index of the character at or after that position, typed Int. A
 * position past the last index gives NULL, and a character that is not found gives -1 because
 * LOCATE returns 0.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The SQL implementation for SqlFunction: LOCCHAR
 */
public class SqlServerSqlLocChar extends SqlFunctionDef {

    //note: the string length in characters is the DATALENGTH of the string divided by the DATALENGTH of one character
    private static final String SQL_LOCCHAR = "CASE WHEN (DATALENGTH(%s) / NULLIF(DATALENGTH(SUBSTRING(%s, 1, 1)),0)) - 1 < %s THEN NULL ELSE ({fn LOCATE(%s, %s, %s + 1)} - 1) END";

    @Override
    public String toSql() {
        // The three arguments must come in the order character, position, string; each wrong type
        // reports the expected type, the actual type and the one-based position.
        if (args != null && args.size() == 3) {
            SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
            if (argType != SqlArgumentDef.SqlType.Chr) {
                throw new SqlFunctionException(new LocMsg(
                        SqlFuncdefMessages.INVALID_ARG_TYPE,
                        new Object[] { SqlArgumentDef.SqlType.Chr, argType, "1"})); //$NON-NLS-1$
            }

            argType = args.get(1).getSqlType();
            if (argType != SqlArgumentDef.SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(
                        SqlFuncdefMessages.INVALID_ARG_TYPE,
                        new Object[] { SqlArgumentDef.SqlType.Int, argType, "2" })); //$NON-NLS-1$
            }

            argType = args.get(2).getSqlType();
            if (argType != SqlArgumentDef.SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(
                        SqlFuncdefMessages.INVALID_ARG_TYPE,
                        new Object[] { SqlArgumentDef.SqlType.Str, argType, "3" })); //$NON-NLS-1$
            }

            String charExpr = args.get(0).toSql();
            String posiExpr = args.get(1).toSql();
            String stringExpr = args.get(2).toSql();
            // The string is sized from DATALENGTH as in length: 'l', 1, 'hello' at one byte per
            // character gives 5 - 1 = 4, which is not below 1, so LOCATE('l','hello',2) = 3 and
            // the result is 2. Position 5 gives NULL.
            return String.format(SQL_LOCCHAR, stringExpr, stringExpr, posiExpr, charExpr, stringExpr, posiExpr);
        }
        throw new SqlFunctionException(new LocMsg(
                SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
    }

    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName() {
        return "locChar";
    }
}
