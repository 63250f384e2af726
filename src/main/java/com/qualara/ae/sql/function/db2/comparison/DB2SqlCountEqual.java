package com.qualara.ae.sql.function.db2.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
spssmodeler.countequal(arg1, arg_set) is the count of how many of arg_set are equal to arg1. 
spssmodeler.countequal("5", ??) translates to
  CASE WHEN ("5") IS NULL THEN NULL ELSE CASE WHEN ('1')=("5") THEN 1 ELSE 0 END + CASE WHEN ('6')=("5") THEN 1 ELSE 0 END + ... CASE WHEN ('3')=("5") THEN 1 ELSE 0 END END
*/
public class DB2SqlCountEqual extends SqlFunctionDef {
    /**
     * The outer CASE makes the result NULL when the source is NULL, instead of a sum of zeros.
     */
    private final static String SQL_COUNTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE "; //1 for %s
    private final static String SQL_COUNTEQUAL_SUB_CASE = " CASE WHEN (%s)=(%s) THEN 1 ELSE 0 END "; //2
    private final static String SQL_COUNTEQUAL_PLUS = " + ";
    private final static String SQL_COUNTEQUAL_END = " END ";
    private final static String SQL_COUNTEQUAL_NULL = "CAST(%s AS INTEGER)";

    /**
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    public String toSql() {
        // Exactly two arguments are required: the source value and the parenthesised item list.
        if (args == null || args.size() != 2)
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        // A literal null source gives a typed null, so the whole count is NULL as an integer
        // rather than untyped NULL.
        if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTEQUAL_NULL, args.get(0).toSql()); //sourcefield is literal null.

        // An empty item list also returns the list's SQL cast to INTEGER instead of building a
        // sum.
        if (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTEQUAL_NULL, args.get(1).toSql()); //target field list is empty

        StringBuffer sb = new StringBuffer();

        String firstArg = args.get(0).toSql();
        sb.append(String.format(SQL_COUNTEQUAL_MAIN_CASE, firstArg));
        //arg2 = '(EDUCATION, MARITAL, GENDER)'
        String list = args.get(1).toSql();
        // Strips the first and last character, taken to be the enclosing parentheses, then splits
        // on commas; "(A, B, C)" yields "A", " B", " C" with leading spaces kept. A comma inside
        // brackets or quotes does not split an item.
        String[] array = splitList(list.substring(1, list.length() - 1));
        for (int i = 0; i < array.length; i++) {
            // Item goes left and the source right, so each term tests item = source and adds 1 or
            // 0.
            sb.append(String.format(SQL_COUNTEQUAL_SUB_CASE, array[i], firstArg));
            // The plus goes only between terms, so n items give n-1 plus signs.
            if (i < array.length - 1)
                sb.append(SQL_COUNTEQUAL_PLUS);
        }
        // Closes the outer CASE opened by the main-case template; each sub-case closes its own.
        sb.append(SQL_COUNTEQUAL_END);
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
        return "countEqual";
    }

}
