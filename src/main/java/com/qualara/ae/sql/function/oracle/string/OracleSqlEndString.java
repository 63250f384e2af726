/*
 * Renders Oracle SQL for the last N characters of a string, taking N from the first argument and
 * the string from the second.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlEndString extends SqlFunctionDef {

    /**
     * A count at or above the length returns the whole string, and a count of zero or less gives
     * NULL. A count of 2 on 'abcde' yields 'de'.
     */
    private static final String SQL_ENDSTRING = "(CASE WHEN (LENGTH(%s)<=(%s)) THEN %s WHEN (%s)<=0 THEN NULL ELSE SUBSTR(%s,-(%s)) END)";

    @Override
    public String toSql() {
        String strArg = args.get(1).toSql();
        String intArg = args.get(0).toSql();
        return String.format(SQL_ENDSTRING, strArg, intArg, strArg, intArg, strArg, intArg);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }

    @Override
    public String getName() {
        return "endString";
    }
}
