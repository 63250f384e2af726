/*
 * Emits an Oracle CASE expression that returns all but a trailing count of characters, taking the
 * count from the first argument and the string from the second.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlAllButLast extends SqlFunctionDef {

    /**
     * A negative count gives NULL. A count of 3 on 'abcde' gives SUBSTR('abcde',1,2) = 'ab'.
     */
    private static final String SQL_ALLBUTLAST = "(CASE WHEN ((%s)<0) THEN NULL ELSE SUBSTR(%s,1,  LENGTH(%s) - (%s)) END)";

    @Override
    public String toSql() {
        String arg0 = args.get(0).toSql();
        String arg1 = args.get(1).toSql();
        return String.format(SQL_ALLBUTLAST, arg0, arg1, arg1, arg0);
    }

    @Override
    public String getName() {
        return "allButLast";
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Func;
    }
}
