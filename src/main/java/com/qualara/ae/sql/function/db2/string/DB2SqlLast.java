/*
 * Translates the ae last() call on one string argument into a DB2 SQL expression that yields the
 * string's final character, or NULL when the string is empty.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * DB2 ae last() SQL function definition.
 * <pre>
 * Syntax:     result last(string stringVariable)
 * Return Type: string
 * </pre>
 */
public class DB2SqlLast extends SqlFunctionDef {

    /**
     * Lengths count Unicode characters (CODEUNITS32), so the last character is taken at position
     * length. Example: 'abc' has length 3, giving SUBSTRING('abc', 3, 1) = 'c'; '' has length 0
     * and yields NULL.
     */
    private static final String SQL_LAST = "CASE WHEN CHARACTER_LENGTH(%s, CODEUNITS32) = 0 THEN NULL " +
                "ELSE SUBSTRING(%s, CHARACTER_LENGTH(%s,CODEUNITS32), 1,CODEUNITS32) END";

    @Override
    public String getName() {
        return "last";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }

    @Override
    public String toSql() {
        String sql;

        if(args != null && args.size() == 1) {
            // check the arguments type
            SqlType argType = args.get(0).getSqlType();
            if(argType != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "1"));
            }            

            // translate to the db2 function
            String strArg = args.get(0).toSql();
            // The argument's SQL text fills all three placeholders, so it appears three times in
            // the output.
            sql = String.format(SQL_LAST, strArg, strArg, strArg);
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        return sql;
    }

}
