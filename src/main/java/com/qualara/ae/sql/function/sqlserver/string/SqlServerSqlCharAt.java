/*
 * Validates a string argument and an integer index argument, then renders a SQL Server CASE that
 * returns the single character at that zero-based index. It returns NULL when the index falls
 * outside the string.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The SQL implementation of SqlFunction: CHAR_AT
 *
 */
public class SqlServerSqlCharAt extends SqlFunctionDef {
    //null when the index is negative or beyond the end of the string
    private static final String SQL_CHARAT = "(CASE WHEN (%s)<0 OR {fn LENGTH(%s)}<=(%s) THEN NULL ELSE {fn SUBSTRING(%s, %s+1, 1)} END)";


    @Override
    public String toSql() {

        // Exactly two arguments are required; a null or wrongly sized list falls through to the
        // INVALID_ARG_NUMBER error below.
        if (args != null && args.size() == 2) {
            SqlArgumentDef.SqlType argType = args.get(0).getSqlType();
            // Type errors carry the expected type, the actual type and the one-based argument
            // position.
            if (argType != SqlArgumentDef.SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(
                        SqlFuncdefMessages.INVALID_ARG_TYPE,
                        new Object[] { SqlArgumentDef.SqlType.Str, argType, "1"})); //$NON-NLS-1$
            }

            argType = args.get(1).getSqlType();
            if (argType != SqlArgumentDef.SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(
                        SqlFuncdefMessages.INVALID_ARG_TYPE,
                        new Object[] { SqlArgumentDef.SqlType.Int, argType, "2" })); //$NON-NLS-1$
            }
            String strExpr = args.get(0).toSql();
            String indexExpr = args.get(1).toSql();
            // The index is used three times: for 'abc' with index 0 the SUBSTRING starts at
            // position 1 and gives 'a', while index 3 meets LENGTH 3 <= 3 and gives NULL.
            return String.format(SQL_CHARAT, indexExpr, strExpr, indexExpr, strExpr, indexExpr);
        }

        throw new SqlFunctionException(new LocMsg(
                SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Chr;
    }

    @Override
    public String getName() {
        return "charAt";
    }

}
