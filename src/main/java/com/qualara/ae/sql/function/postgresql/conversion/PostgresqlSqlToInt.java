package com.qualara.ae.sql.function.postgresql.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * convert the argument to Int. The supported argument type is Int, Real, Num, String.
 */
@SuppressWarnings("serial")
public class PostgresqlSqlToInt extends SqlFunctionDef {

    /**
     * SQL string of converting string type to Int type, empty strings become NULL
     */
    private final String SQL_TOINT_STR = "CASE WHEN %s='' THEN NULL ELSE CAST(TRUNC(CAST("
            + "(CASE WHEN %s='' THEN NULL ELSE %s END) AS DOUBLE PRECISION)) AS BIGINT) END";
    /**
     * SQL string of converting real type to Int type
     */
    private final String SQL_TOINT_REAL = "CAST(TRUNC(CAST(%s AS DOUBLE PRECISION)) AS BIGINT)";

    /**
     * The generated SQL has type Int whatever the input type, and the fraction is dropped toward
     * zero. For example, -2.7 becomes -2.
     */
    @Override
    public String toSql() {
        if (null == args || args.size() != 1) {
            // there should be only 1 parameter
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        }
        // The type check runs before the argument's SQL is built, so an unsupported type throws
        // without rendering anything.
        SqlType type = args.get(0).getSqlType();
        if (type == SqlType.Int) {
            return args.get(0).toSql();
        }
        else if (type == SqlType.Real || type == SqlType.Num) {
            // TRUNC on the double drops the fraction before the cast to BIGINT, so the cast never
            // rounds. For example, 3.9 becomes 3.
            return String.format(SQL_TOINT_REAL, args.get(0).toSql());
        }
        else if (type == SqlType.Str || type == SqlType.Chr) {
            String str = args.get(0).toSql();
            // The expression text is placed three times, so the argument's SQL is evaluated up to
            // three times. An empty string yields NULL instead of a cast error.
            return String.format(SQL_TOINT_STR, str, str, str);
        }
        else {
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real|String", type, "1"));
        }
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
