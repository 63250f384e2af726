/*
 * Builds an Oracle CASE expression that drops a leading count of characters from a string. It
 * first requires exactly two arguments, the integer count first and the string second, and
 * otherwise throws SqlFunctionException.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class OracleSqlAllButFirst extends SqlFunctionDef {

    /**
     * A negative count, or one longer than the string, gives NULL. SUBSTR starts at count + 1
     * because Oracle positions are 1-based, so 2 on 'abcde' gives 'cde'.
     */
    private static final String SQL_ALLBUTFIRST = "(CASE WHEN (LENGTH(%s) < (%s) OR (%s)<0) THEN NULL ELSE SUBSTR(%s, %s + 1) END)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        } else {
            SqlType type = args.get(0).getSqlType();
            if (type != SqlType.Int) {
                throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "1"));
            } else {
                type = args.get(1).getSqlType();
                if (type != SqlType.Str) {
                    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
                }
            }
            String strArg = args.get(1).toSql();
            String intArg = args.get(0).toSql();
            // The placeholders take string, count, count, string, count, matching their order in
            // the template.
            return String.format(SQL_ALLBUTFIRST, strArg, intArg, intArg, strArg, intArg);
        }
    }

    @Override
    public String getName() {
        return "allButFirst";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Func;
    }
}
