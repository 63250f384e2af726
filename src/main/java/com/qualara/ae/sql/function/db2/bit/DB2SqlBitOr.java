/*
 * DB2 definition of bitOr. It takes exactly two arguments, renders them in call order into BITOR
 * and types the result as integer.
 */
package com.qualara.ae.sql.function.db2.bit;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Bitwise or of two integers.
 */
public class DB2SqlBitOr extends SqlFunctionDef {

    private static final String SQL_PATTERN = "BITOR(%s, %s)";

    @Override
    public String toSql() {
        if (args == null || args.size() != 2) {
            // Any count but two raises INVALID_ARG_NUMBER before any SQL is built.
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }
        // For example, 12 and 10 render as BITOR(12, 10), which gives 14 (1100 or 1010 is 1110).
        return String.format(SQL_PATTERN, args.get(0).toSql(), args.get(1).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "bitOr";
    }
}
