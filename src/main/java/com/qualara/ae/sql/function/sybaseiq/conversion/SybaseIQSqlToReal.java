/*
 * Builds the Sybase IQ SQL for toReal from exactly one argument. A Real is emitted unchanged, Int
 * and Num are cast to DOUBLE, and Str or Chr are cast to DOUBLE with empty strings mapped to NULL.
 * Other types or counts throw SqlFunctionException.
 */
package com.qualara.ae.sql.function.sybaseiq.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlToReal extends SqlFunctionDef {
    /**
     * The argument SQL is substituted three times. '' yields NULL instead of a failed cast, and
     * '2.5' yields 2.5.
     */
    private final String SQL_TOREAL_STR = "CASE WHEN %s='' THEN NULL ELSE CAST((CASE WHEN %s='' THEN NULL ELSE %s END) AS DOUBLE) END";
    private final String SQL_TOREAL_NUM = "CAST(%s AS DOUBLE)";

    @Override
    public String toSql() {
        String sql = null;

        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlType type = args.get(0).getSqlType();
        // Real already has the target type, so no cast is wrapped around it.
        if (type == SqlType.Real) {
            sql = args.get(0).toSql();
        } else if (type == SqlType.Int || type == SqlType.Num) {
            sql = String.format(SQL_TOREAL_NUM, args.get(0).toSql());
        } else if (type == SqlType.Str || type == SqlType.Chr) {
            String str = args.get(0).toSql();
            sql = String.format(SQL_TOREAL_STR, str, str, str);
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real|String", type, "1"));
        }

        return sql;
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "toReal";
    }

}
