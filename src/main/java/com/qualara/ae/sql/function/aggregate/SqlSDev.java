/*
 * Generic definition of the ASL function sdev. It takes exactly one argument, wraps that
 * argument's SQL in STDDEV_SAMP and types the result as real.
 */
package com.qualara.ae.sql.function.aggregate;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Sample standard deviation of a column: the square root of the sample variance.
 */
public class SqlSDev extends SqlFunctionDef {

    private static final String SQL_PATTERN = "STDDEV_SAMP(%s)";

    @Override
    public String toSql() {
        // Any count but one, including no argument appended before toSql, raises
        // INVALID_ARG_NUMBER instead of producing SQL.
        if (args == null || args.size() != 1) {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // For example, the argument t.price renders as STDDEV_SAMP(t.price).
        return String.format(SQL_PATTERN, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Real;
    }

    @Override
    public String getName() {
        return "sdev";
    }
}
