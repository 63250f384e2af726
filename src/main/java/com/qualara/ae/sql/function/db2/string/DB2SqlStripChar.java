/*
 * Emits DB2 SQL that removes every occurrence of one character from a string, overriding only
 * toSql of SqlStripChar. The arguments must be a character followed by a string.
 */
package com.qualara.ae.sql.function.db2.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlStripChar;
import com.qualara.utilities.i18n.LocMsg;

/**
 * StripChar() function implemented on DB2.
 *
 */
public class DB2SqlStripChar extends SqlStripChar {

    /**
     * The result is NULL when either input is NULL or the character is not exactly one character
     * long, '' when the string is empty, and otherwise the output of REPLACE with an empty
     * replacement. Example: ('-', 'a-b-c') gives 'abc'.
     */
    private static final String SQL_STRIPCHAR = "CASE WHEN %s IS NULL OR %s IS NULL OR CHARACTER_LENGTH(%s,CODEUNITS32) <> 1 THEN NULL " +
        "WHEN CHARACTER_LENGTH(%s,CODEUNITS32) = 0 THEN '' ELSE REPLACE(%s, %s, '') END";

    @Override
    public String toSql() {

        String sql;

        if(args != null && args.size() == 2) {
            SqlType argType;

            // check the arguments
            argType = args.get(0).getSqlType();
            if(argType != SqlType.Chr) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, argType, "1"));
            }

            argType = args.get(1).getSqlType();
            if(argType != SqlType.Str) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argType, "2"));
            }

            // translate to sql
            String sqlStr = args.get(1).toSql();
            String sqlChr = args.get(0).toSql();
            // The placeholders take the string and the character in the order the CASE reads them,
            // so each argument's SQL appears three times.
            sql = String.format(SQL_STRIPCHAR, sqlStr, sqlChr, sqlChr, sqlStr, sqlStr, sqlChr);
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        return sql;
    }

}
