package com.qualara.ae.sql.function.db2.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
spssmodeler.countnonnulls(arg_set) is the count of how many of arg_set are not null. 
spssmodeler.countnonnulls(??) translates to
 CASE WHEN ("GENDER") IS NULL THEN 0 ELSE 1 END + CASE WHEN ("MARITAL") IS NULL THEN 0 ELSE 1 END + ... CASE WHEN ("EDUCATION") IS NULL THEN 0 ELSE 1 END
*/
public class DB2SqlCountNonNulls extends SqlFunctionDef {
    /**
     * Each term adds 1 for a non-NULL item and 0 otherwise. There is no outer CASE, so the result
     * is never NULL; with three items it ranges from 0 to 3.
     */
    private final static String SQL_COUNTNULLS_CASE = " CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END "; //1
    private final static String SQL_COUNTNULLS_PLUS = " + ";
    private final static String SQL_COUNTNULLS_NULL = "CAST(%s AS INTEGER)";

    /**
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    public String toSql() {
        // Only one argument is taken: the item list.
        if (args == null || args.size() != 1)
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        // An empty list yields its SQL cast to INTEGER rather than an empty string.
        if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTNULLS_NULL, args.get(0).toSql()); //target field list is empty

        StringBuffer sb = new StringBuffer();

        //arg1 = '(EDUCATION, MARITAL, GENDER)'
        String list = args.get(0).toSql();
        // Strips the surrounding parentheses and splits on commas, so "(A, B)" gives "A" and " B".
        String[] array = splitList(list.substring(1, list.length() - 1));
        for (int i = 0; i < array.length; i++) {
            sb.append(String.format(SQL_COUNTNULLS_CASE, array[i]));
            // Puts a plus only between terms, never after the last.
            if (i < array.length - 1)
                sb.append(SQL_COUNTNULLS_PLUS);
        }
        return "(" + sb.toString() + ")";
    }

    /**
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
     */
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int;
    }

    /**
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
     */
    public String getName() {
        return "countnonnull";
    }

}
