/*
 * Renders isSubString with the ODBC LOCATE escape and turns its one-based position into a
 * zero-based index, so a miss (0) becomes -1.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * The SQL implementation for SqlFunction: ISSUBSTRING
 */
public class SqlServerSqlIsSubString extends SqlFunctionDef {

    private static final String SQL_ISSUBSTRING = "({fn LOCATE(%s, %s)}-1) ";
    private static final String SQL_ISSUBSTRING_POSITION = "({fn LOCATE(%s, %s, %s+1)}-1)";

    @Override
    public String toSql() {
        if (args.size() < 3) {
            return String.format(SQL_ISSUBSTRING, args.get(0).toSql(), args.get(1).toSql());
        }
        // With three arguments, the third is the string searched and the second is a zero-based
        // start: 'l', 3, 'hello' searches from position 4 and gives 3.
        return String.format(SQL_ISSUBSTRING_POSITION, args.get(0).toSql(), args.get(2).toSql(), args.get(1).toSql());
    }

    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName() {
        return "isSubString";
    }
}
