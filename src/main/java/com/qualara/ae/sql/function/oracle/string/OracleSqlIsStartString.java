/*
 * Validates two string arguments and renders Oracle SQL that tests whether the first argument is a
 * prefix of the second. It yields 1 for a match, 0 for no match, and NULL when either argument is
 * NULL.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlIsStartString extends SqlFunctionDef {

    /**
     * The prefix test takes a leading slice of one string, as long as the other, and compares the
     * two for equality.
     */
    private static final String SQL_ISSTARTSTRING = "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL WHEN ( SUBSTR(%s,1, LENGTH(%s))=%s) THEN 1 ELSE 0 END)";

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
            // The second argument fills the first and third placeholders and the first argument
            // fills the rest. With 'ab' and 'abc', SUBSTR('abc',1,2) = 'ab', so the result is 1.
            String arg0 = args.get(0).toSql();
            String arg1 = args.get(1).toSql();
            //Note that below statement has arguments for String.format in different order for the string pattern above
            return String.format(SQL_ISSTARTSTRING, arg1, arg0, arg1, arg0, arg0);
        }
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "isStartString";
    }
}
