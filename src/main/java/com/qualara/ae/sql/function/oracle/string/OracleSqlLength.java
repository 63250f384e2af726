/*
 * Wraps the first argument's SQL in Oracle LENGTH, which counts characters, and reports an integer
 * result, unlike the byte-counting LENGTHB variant.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlLength extends SqlFunctionDef {

    private static final String SQL_LENGTH = "LENGTH(%s)";

    @Override
    public String toSql() {
        return String.format(SQL_LENGTH, args.get(0).toSql());
    }

    @Override
    public SqlType getSqlType() {
        return SqlType.Int;
    }

    @Override
    public String getName() {
        return "length";
    }
}
