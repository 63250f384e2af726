/*
 * Wraps the first argument's SQL in Oracle LENGTHB, which counts bytes rather than characters, so
 * multibyte text can exceed its character length.
 */
package com.qualara.ae.sql.function.oracle.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlLengthInBytes extends SqlFunctionDef {

    private static final String SQL_LENGTH = "LENGTHB(%s)";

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
        return "lengthInBytes";
    }
}
