/*
 * Builds a Hive expression that deletes every occurrence of one character from a string, after
 * checking that exactly two arguments arrive: a character first, then a string. The generated CASE
 * yields NULL unless the character argument has length 1.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlStripChar extends SqlFunctionDef {
    /**
     * Hive translate with an empty replacement removes matched characters, so character 'a' with
     * 'banana' gives 'bnn'. The first and third slots take the character and the second takes the
     * string.
     */
    private final static String SQL_REPLICATE = "CASE WHEN LENGTH(%s) <> 1 THEN NULL ELSE translate(CAST(%s AS STRING), %s, '') END";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlType strType = args.get(0).getSqlType();
        if (strType != SqlType.Chr) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, strType, "1"));
        }
        strType = args.get(1).getSqlType();
        if (strType != SqlType.Str) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, strType, "2"));
        }
        String strVal = args.get(1).toSql();
        String strparser = args.get(0).toSql();
        return String.format(SQL_REPLICATE, strparser, strVal, strparser);
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Str;
    }

    @Override
    public String getName() {
        return "stripChar";
    }

}
