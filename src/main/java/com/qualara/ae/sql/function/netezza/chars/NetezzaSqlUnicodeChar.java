package com.qualara.ae.sql.function.netezza.chars;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Generates Netezza SQL for unicodeChar. Out-of-range code points give NULL rather than an error
 * from unichr.
 */
public class NetezzaSqlUnicodeChar extends SqlFunctionDef {

    /**
     * Returns the character value of a code point.
     * 
     * Example Usage
     * <p>
     * unicodeChar(256) returns the character with unicode value 256. Returns NULL if the unicode value is less than 0 or
     * greater than 65535. <br/>
     * The valid values for unicode are 2-byte decimal values. The largest value is 65535 and the smallest value is 0 and the
     * values must be integer data type or be able to cast to integer.
     *
     * if column1=228: unicodeChar(column1) returns the string ä <br/>
     * if column1=-256: unicodeChar(column1) returns NULL <br/>
     * if column1 = “a”: unicodeChar(column1) returns NULL <br/>
     * if column1 = “b” || “c”: unicodeChar(column 1) returns NULL
     * </p>
     * 
     * Usage:
     * <p>
     * UnicodeChar(unicode)
     * </p>
     * Arguments:
     * <p>
     * unicode - A numeric expression or variable representing a code point.
     * </p>
     */
    private final static String SQL_UNICODECHAR = "(CASE WHEN  %s  < 0 OR %s > 65535 THEN NULL ELSE  unichr(abs(cast(%s as bigint))) END)";

    @Override
    public String toSql() {
        String sql;
        // The argument SQL is put into the template three times, so the expression appears three
        // times in the generated CASE.
        String unicode = args.get(0).toSql();
        // If args < 0 or > 65535 returns null, else cast the arg to bigint and pass to get the unicode
        sql = String.format(SQL_UNICODECHAR, unicode, unicode, unicode);
        return sql;
    }

    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        // The result is a character value, whatever the numeric type of the argument.
        return SqlArgumentDef.SqlType.Chr;
    }

    @Override
    public String getName() {
        return "unicodeChar";
    }
}
