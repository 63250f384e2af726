/*
 * DB2 definition of toInt, taking exactly one argument. An integer passes through unchanged, and a
 * date, time or timestamp is rejected. Anything else is cast to DOUBLE, truncated to zero decimals
 * and cast to BIGINT.
 */
package com.qualara.ae.sql.function.db2.conversion;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * A number or a numeric string as an integer, the fraction cut off.
 */
public class DB2SqlToInt extends SqlFunctionDef {

    private static final String SQL_TOINT = "BIGINT(TRUNCATE(DOUBLE(%s), 0))";

    @Override
    public String toSql() {
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        SqlType type = args.get(0).getSqlType();
        if (type == SqlType.Int) {
            // An argument already typed Int keeps its SQL as written, with no casts added.
            return args.get(0).toSql();
        }
        // Temporal types cannot go through DOUBLE, so they raise INVALID_ARG_TYPES instead.
        if (type == SqlType.Date || type == SqlType.Time || type == SqlType.Timestamp) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
        }
        // Truncation goes toward zero: '-3.7' becomes DOUBLE -3.7, then TRUNCATE gives -3, then
        // BIGINT gives -3 (not -4).
        return String.format(SQL_TOINT, args.get(0).toSql());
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
