/*
 * Translates isSubString into MySQL, returning the zero-based position of argument 0 inside
 * another string, or -1. With two arguments it searches argument 1 from the start. With three,
 * argument 1 is a start index and argument 2 the string, and the search is wrapped in a CASE so
 * that a miss still yields -1. Any other count throws INVALID_ARG_NUMBER.
 */
package com.qualara.ae.sql.function.mysql.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlIsSubString extends SqlFunctionDef
{
    /**
     * POSITION is one-based and returns 0 on a miss, so subtracting 1 gives a zero-based index or
     * -1; 'c' in 'abc' gives 2.
     */
    private static final String SQL_ISSUBSTRING = "(position(%s IN %s)-1)";
    /**
     * Searches the tail that starts at the one-based start, so the position it returns is relative
     * to that tail.
     */
    private static final String SQL_ISSUBSTRING_WITHINDEX = " (position(%s IN SUBSTR(%s,%s,LENGTH(%s)-(%s)+1)))";
    private static final String CASE = "CASE WHEN";
    private static final String THEN = " THEN ";
    private static final String ELSE = " ELSE ";
    private static final String END = " END";

    @Override
    public String toSql()
    {
        int size = args.size();

        if(size == 2)
        {
            String argString1 = args.get(0).toSql();
            String argString2 = args.get(1).toSql();
            return String.format(SQL_ISSUBSTRING, argString1, argString2);
        } else if(size == 3) {
            // the second argument is a zero-based start index given as a literal
            int startIndex = Integer.valueOf(args.get(1).toSql()) + 1;
            String subString = args.get(0).toSql();
            String string = args.get(2).toSql();
            // Integer.valueOf makes non-numeric argument text fail with NumberFormatException.
            // startIndex fills both the SUBSTR start and the length adjustment.
            String replacedString = String.format(SQL_ISSUBSTRING_WITHINDEX, subString, string, startIndex, string, startIndex );
            StringBuilder builder = new StringBuilder(CASE);
            builder.append(replacedString);
            builder.append("> 0 ");
            builder.append(THEN);
            builder.append(replacedString);
            builder.append("+");
            // A match at tail position p maps back to the zero-based p + startIndex - 2. For 'c'
            // in 'abcd' from index 2, startIndex is 3, the tail is 'cd', and p = 1 gives 2.
            builder.append(startIndex - 2);
            builder.append(ELSE);
            builder.append(" -1");
            builder.append(END);
            return builder.toString();
        } else {
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
        }

    }

    @Override
    public SqlType getSqlType()
    {
        return SqlType.Int;
    }

    @Override
    public String getName()
    {
        return "isSubString";
    }

}
