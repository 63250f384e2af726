/*
 * Builds a Hive expression that takes the characters of a string between a zero-based start and an
 * exclusive end index. It first checks for three arguments: two integers, then a string. Index
 * pairs that fail the checks become NULL inside the SQL.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlSubStringBetween extends SqlFunctionDef {
    /**
     * Start 1 and end 4 on 'abcdef' give SUBSTR(...,2,3) = 'bcd'. A negative start, a start above
     * end, or an end past the length gives NULL. Parentheses keep a compound start expression
     * intact when it is subtracted.
     */
    private final static String SQL_SUBSTRINGBETWEEN =
            "CASE WHEN %s < 0 OR %s > %s OR (%s)> LENGTH(%s) THEN NULL ELSE SUBSTR(CAST(%s AS STRING), CAST(%s+1 AS INT), CAST(%s - (%s) AS INT)) END";

    @Override
    public String toSql() {
        if (args == null || args.size() != 3) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlType strType = args.get(0).getSqlType();
        if (strType != SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, strType, "1"));
        }

        strType = args.get(1).getSqlType();
        if (strType != SqlType.Int) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, strType, "2"));
        }

        strType = args.get(2).getSqlType();
        if (strType != SqlType.Str) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, strType, "3"));
        }

        String startVal = args.get(0).toSql();
        String endVal = args.get(1).toSql();
        String strVal = args.get(2).toSql();
        // Arguments fill the nine slots in template order, so any reordering of the CASE text
        // means reordering this list too.
        return String.format(SQL_SUBSTRINGBETWEEN,
                startVal, startVal, endVal, endVal, strVal, strVal, startVal, endVal, startVal);

    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }

    @Override
    public String getName() {
        return "subStringBetween";
    }
}
