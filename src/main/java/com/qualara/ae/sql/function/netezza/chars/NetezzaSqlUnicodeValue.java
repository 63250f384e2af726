package com.qualara.ae.sql.function.netezza.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Generates Netezza SQL for unicodeValue by wrapping the single argument in unicode(). NULL and
 * empty-string handling is left to the database.
 */
public class NetezzaSqlUnicodeValue extends SqlFunctionDef {

    /**
     * Returns a value of the first code point in the string.
     * 
     * Example Usage
     * <p>
     * if column1 = “a”: UnicodeValue(column1) returns 97 <br/>
     * if column1 = “b” || “c”: UnicodeValue(column1) returns 98 <br/>
     * if column1 is NULL or zero length string: UnicodeValue(column1) returns NULL
     * </p>
     * 
     * Usage:
     * <p>
     * UnicodeValue(string)
     * </p>
     * Arguments:
     * <p>
     * string - The source string.
     * </p>
     */
    private final static String SQL_UNICODEVALUE = "unicode(%s)";

    @Override
    public String toSql() {
        String sql;
        String arg = args.get(0).toSql();
        // Only args.get(0) is read. Any further arguments are ignored, and an empty list throws.
        sql = String.format(SQL_UNICODEVALUE, arg);
        return sql;
    }
 
    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        // The result is the integer code point of the first character, for example 97 for "a".
        return SqlArgumentDef.SqlType.Int;
    }

    @Override
    public String getName() {
        return "unicodeValue";
    }
}
