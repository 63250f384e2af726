/*
 * Requires exactly three arguments: a character, an integer start and a string. It then renders
 * Oracle SQL for the zero-based position of that character in the string at or after the start,
 * and throws SqlFunctionException on a wrong count or type.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlLocChar extends SqlFunctionDef {

    /**
     * A start beyond the last zero-based index gives NULL. Otherwise INSTR searches from start + 1
     * and the result is shifted back by one, so a miss becomes -1.
     */
    private static final String SQL_LOCCHAR =
            "CASE WHEN LENGTH(%s) - 1 < %s THEN NULL ELSE (INSTR( %s, %s, %s + 1) - 1) END";

    @Override
    public String toSql() {
        if ((args == null) || (args.size() != 3)) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        } else {
            SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Chr) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, type, "1"));
            } else {
                type = args.get(1).getSqlType();
                if (type != SqlType.Int) {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
                } else {
                    type = args.get(2).getSqlType();
                    if (type != SqlType.Str) {
                        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "3"));
                    }
                }
            }
            String chrArg = args.get(0).toSql();
            String intArg = args.get(1).toSql();
            String strArg = args.get(2).toSql();
            // The placeholders take string, start, string, character, start. Searching for 'b'
            // from 1 in 'abcb' passes the check (3 >= 1), and INSTR('abcb','b',2) - 1 = 1.
            return String.format(SQL_LOCCHAR,
                    strArg,
                    intArg,
                    strArg,
                    chrArg,
                    intArg);
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "locChar";
    }
}
