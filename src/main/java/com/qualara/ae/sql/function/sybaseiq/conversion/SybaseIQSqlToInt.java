/*
 * Builds the Sybase IQ SQL for toInt from exactly one argument, and picks the conversion by the
 * argument's SqlType. Int passes through unchanged. Real and Num are truncated toward zero. Str
 * and Chr are parsed through DOUBLE first. Any other type or argument count throws
 * SqlFunctionException.
 */
package com.qualara.ae.sql.function.sybaseiq.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SybaseIQSqlToInt extends SqlFunctionDef {
    /**
     * The argument SQL fills all three slots, so it appears three times in the result. An empty
     * string yields NULL. '-3.7' becomes -3.7 as DOUBLE, then -3 after truncation to zero
     * decimals, then a BIGINT.
     */
    private final String SQL_TOINT_STR = "CASE WHEN %s='' THEN NULL ELSE CAST(TRUNCNUM(CAST((CASE WHEN %s='' THEN NULL ELSE %s END) AS DOUBLE), 0) AS BIGINT) END";
    private final String SQL_TOINT_REAL = "CAST(TRUNCNUM(%s, 0) AS BIGINT)";

    @Override
    public String toSql() {
        String sql = null;

        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

        SqlType type = args.get(0).getSqlType();
        if (type == SqlType.Int) {
            sql = args.get(0).toSql();
        } else if (type == SqlType.Real || type == SqlType.Num) {
            // TRUNCNUM with 0 digits drops the fraction instead of rounding, so 2.9 gives 2 before
            // the BIGINT cast.
            sql = String.format(SQL_TOINT_REAL, args.get(0).toSql());
        } else if (type == SqlType.Str || type == SqlType.Chr) {
            String str = args.get(0).toSql();
            sql = String.format(SQL_TOINT_STR, str, str, str);
        } else {
            // The message carries the accepted types, the actual type and the one-based argument
            // position.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real|String", type, "1"));
        }

        return sql;
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "toInt";
    }

}
