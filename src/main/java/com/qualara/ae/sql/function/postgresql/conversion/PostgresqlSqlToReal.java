/*
 * Builds the PostgreSQL expression for toReal from exactly one argument, picking a template by the
 * argument's declared SqlType. Real passes through unchanged, Int and Num are cast to DOUBLE
 * PRECISION, and Str or Chr are wrapped in an empty-string guard before the cast. A null list, a
 * wrong count or any other type throws SqlFunctionException, and getSqlType reports Real for the
 * result.
 */
package com.qualara.ae.sql.function.postgresql.conversion;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * convert the argument to Real. The supported argument type is itself, Int, Num, String.
 */
@SuppressWarnings("serial")
public class PostgresqlSqlToReal extends SqlFunctionDef {
    /**
     * The argument text fills all three placeholders, so an empty string yields NULL instead of a
     * failed cast; any compound argument expression appears three times in the output.
     */
    private final String SQL_TOREAL_STR = "CASE WHEN %s='' THEN NULL ELSE CAST((CASE WHEN %s='' THEN NULL ELSE %s END) AS DOUBLE PRECISION) END";
    private final String SQL_TOREAL_NUM = "CAST(%s AS DOUBLE PRECISION)";

    @Override
    public String toSql() {
        if (null == args || args.size() != 1) {
            // there should be only 1 parameter
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        SqlType type = args.get(0).getSqlType();
        if (type == SqlType.Real) {
            return args.get(0).toSql();
        }
        else if (type == SqlType.Int || type == SqlType.Num) {
            return String.format(SQL_TOREAL_NUM, args.get(0).toSql());
        }
        else if (type == SqlType.Str || type == SqlType.Chr) {
            String str = args.get(0).toSql();
            return String.format(SQL_TOREAL_STR, str, str, str);
        }
        else {
            // The message carries the accepted type list, the actual type and the position 1 of
            // the offending argument.
            throw new SqlFunctionException(
                    new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Int|Real|String", type, "1"));
        }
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
