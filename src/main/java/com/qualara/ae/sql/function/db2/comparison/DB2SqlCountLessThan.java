package com.qualara.ae.sql.function.db2.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
spssmodeler.countlessthan(arg1, arg_set) is the count of how many of arg_set are less than arg1,
spssmodeler.countlessthan("5", ??) translates to
 CASE WHEN ("5") IS NULL THEN NULL ELSE CASE WHEN ('1')<("5") THEN 1 ELSE 0 END + CASE WHEN ('6')<("5") THEN 1 ELSE 0 END + ... CASE WHEN ('3')<("5") THEN 1 ELSE 0 END END 
*/
public class DB2SqlCountLessThan extends SqlFunctionDef {
    /**
     * The outer CASE makes the count NULL when the source is NULL. A NULL item makes its
     * comparison not true, so it adds 0.
     */
    private final static String SQL_COUNTLESSTHAN_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE "; //1 for %s
    private final static String SQL_COUNTLESSTHAN_SUB_CASE = " CASE WHEN (%s)<(%s) THEN 1 ELSE 0 END "; //2
    private final static String SQL_COUNTLESSTHAN_PLUS = " + ";
    private final static String SQL_COUNTLESSTHAN_END = " END ";
    private final static String SQL_COUNTLESSTHAN_NULL = "CAST(%s AS INTEGER)";

    /**
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    public String toSql() {
        // Exactly two arguments are required.
        if (args == null || args.size() != 2)
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        // A literal null source yields its SQL cast to INTEGER.
        if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTLESSTHAN_NULL, args.get(0).toSql()); //sourcefield is literal null.

        // An empty item list yields its SQL cast to INTEGER.
        if (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTLESSTHAN_NULL, args.get(1).toSql()); //target field list is empty

        StringBuffer sb = new StringBuffer();

        String firstArg = args.get(0).toSql();
        sb.append(String.format(SQL_COUNTLESSTHAN_MAIN_CASE, firstArg));
        //arg2 = '(EDUCATION, MARITAL, GENDER)'
        String list = args.get(1).toSql();
        // Removes the first and last characters, the parentheses, and splits on commas; "(A, B,
        // C)" gives three items, the later ones keeping a leading space.
        String[] array = splitList(list.substring(1, list.length() - 1));
        for (int i = 0; i < array.length; i++) {
            // Item is on the left, so each term tests item < source; swapping the operands would
            // count greater-than instead.
            sb.append(String.format(SQL_COUNTLESSTHAN_SUB_CASE, array[i], firstArg));
            if (i < array.length - 1)
                sb.append(SQL_COUNTLESSTHAN_PLUS);
        }
        // Closes the outer CASE opened above.
        sb.append(SQL_COUNTLESSTHAN_END);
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
        return "countLessThan";
    }

}
