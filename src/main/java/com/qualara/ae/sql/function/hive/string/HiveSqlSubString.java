/*
 * Builds a Hive substring expression from a zero-based start, a length and a string. It checks the
 * argument count, then each type in order, before formatting. Requests that fall out of range
 * produce NULL in the SQL rather than an exception in Java.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlSubString extends SqlFunctionDef {
    /**
     * Start is zero-based, hence start+1 for Hive's one-based SUBSTR. Start 1 with length 3 on
     * 'abcdef' gives SUBSTR(...,2,3) = 'bcd'. Start 4 with length 3 ends at 7, which exceeds the
     * length 6 and yields NULL.
     */
    private final static String SQL_SUBSTRING =
            "CASE WHEN %s < 0 OR %s < 0 OR (%s + %s)> LENGTH(%s) THEN NULL ELSE SUBSTR(CAST(%s AS STRING), CAST(%s+1 AS INT), CAST(%s AS INT)) END";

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
        String lenVal = args.get(1).toSql();
        String strVal = args.get(2).toSql();
        // Each argument's SQL text is pasted in more than once: start and length three times each,
        // and the string twice.
        return String.format(SQL_SUBSTRING, startVal, lenVal, startVal, lenVal, strVal, strVal, startVal, lenVal);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }

    @Override
    public String getName() {
        return "subString";
    }

}
