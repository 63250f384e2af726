package com.qualara.ae.sql.function.db2.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
spssmodeler.countnotequal(arg1, arg_set) is the count of how many of arg_set are not equal to arg1. 
spssmodeler.countnotequal("5", ??) translates to
  CASE WHEN ("5") IS NULL THEN NULL ELSE CASE WHEN ("1") IS NULL OR ("1")<>('5') THEN 1 ELSE 0 END + CASE WHEN ("6") IS NULL OR ("6")<>('5') THEN 1 ELSE 0 END + CASE WHEN ("3") IS NULL OR ("3")<>('5') THEN 1 ELSE 0 END END
*/
public class DB2SqlCountNotEqual extends SqlFunctionDef {
    /**
     * The outer CASE returns NULL when the source is NULL, so NULL items are only counted against
     * a non-NULL source.
     */
    private final static String SQL_COUNTNOTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE "; //1 for %s
    /**
     * The IS NULL test is needed because a NULL item makes <> not true; without it NULL items
     * would add 0 instead of 1. It takes three placeholders: the item twice, then the source.
     */
    private final static String SQL_COUNTNOTEQUAL_SUB_CASE = " CASE WHEN (%s) IS NULL OR (%s)<>(%s) THEN 1 ELSE 0 END "; //3
    private final static String SQL_COUNTNOTEQUAL_PLUS = " + ";
    private final static String SQL_COUNTNOTEQUAL_END = " END ";
    private final static String SQL_COUNTNOTEQUAL_NULL = "CAST(%s AS INTEGER)";

    /**
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    public String toSql() {
        // Exactly two arguments are required.
        if (args == null || args.size() != 2)
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        // A literal null source yields its SQL cast to INTEGER.
        if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTNOTEQUAL_NULL, args.get(0).toSql()); //sourcefield is literal null.

        // An empty item list yields its SQL cast to INTEGER.
        if (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTNOTEQUAL_NULL, args.get(1).toSql()); //target field list is empty

        StringBuffer sb = new StringBuffer();

        String firstArg = args.get(0).toSql();
        sb.append(String.format(SQL_COUNTNOTEQUAL_MAIN_CASE, firstArg));
        //arg2 = '(EDUCATION, MARITAL, GENDER)'
        String list = args.get(1).toSql();
        // Strips the parentheses and splits on commas; items after the first keep a leading space.
        String[] array = splitList(list.substring(1, list.length() - 1));
        for (int i = 0; i < array.length; i++) {
            // The item fills the first two placeholders, the source the third.
            sb.append(String.format(SQL_COUNTNOTEQUAL_SUB_CASE, array[i], array[i], firstArg));
            if (i < array.length - 1)
                sb.append(SQL_COUNTNOTEQUAL_PLUS);
        }
        // Closes the outer CASE.
        sb.append(SQL_COUNTNOTEQUAL_END);
        return sb.toString();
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
        return "countNotEqual";
    }

}
