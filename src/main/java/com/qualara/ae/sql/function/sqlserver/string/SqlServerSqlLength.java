/*
 * Validates one string argument and renders its character count as a SQL Server expression built
 * from DATALENGTH, typed Int.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The SQL implementations for SqlFunction: LENGTH
 */
public class SqlServerSqlLength extends SqlFunctionDef {

    //note: the length in characters is the DATALENGTH of the string divided by the DATALENGTH of one character
    private static final String SQL_LENGTH = "CASE WHEN DATALENGTH(%s) = 0 THEN 0 ELSE (DATALENGTH(%s) / NULLIF(DATALENGTH(SUBSTRING(%s, 1, 1)),0)) END";

    @Override
    public String toSql() {
        // Any argument count other than one, or a null list, raises INVALID_ARG_NUMBER.
        if (args != null && args.size() == 1) {
            SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
            if (argType != SqlArgumentDef.SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(
                        SqlFuncdefMessages.INVALID_ARG_TYPE,
                        new Object[] { SqlArgumentDef.SqlType.Str, argType, "1"})); //$NON-NLS-1$
            }
            String arg = args.get(0).toSql();
            // The first WHEN returns 0 for an empty string, where the one-character divisor is
            // zero and NULLIF would otherwise make the result NULL; a null string still yields
            // NULL. For 'abc' at two bytes per character, 6 / 2 gives 3.
            return String.format(SQL_LENGTH, arg, arg, arg);
        }
        throw new SqlFunctionException(new LocMsg(
                SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
    }

    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName() {
        return "length";
    }
}
