/*
 * Renders endString as the ODBC RIGHT escape, returning the trailing characters of a string as a
 * Str.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlServerSqlEndString extends SqlFunctionDef {

    private static final String SQL_ENDSTRING = "{fn RIGHT(%s, %s)} ";

    @Override
    public String toSql() {
        // The second argument is the string and the first is the count, so endString(3, 'hello')
        // becomes RIGHT('hello', 3).
        return String.format(SQL_ENDSTRING, args.get(1).toSql(), args.get(0).toSql());

    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Str;
    }

    @Override
    public String getName() {
        return "endString";
    }

}
