package com.qualara.ae.sql.function.db2.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
spssmodeler.countgreaterthan(arg1, arg_set) is the count of how many of arg_set are greater than arg1,
spssmodeler.countgreaterthan("5", ??) translates to
 CASE WHEN ("5") IS NULL THEN NULL ELSE CASE WHEN ('1')>("5") THEN 1 ELSE 0 END + CASE WHEN ('6')>("5") THEN 1 ELSE 0 END + ... CASE WHEN ('3')>("5") THEN 1 ELSE 0 END END
*/
public class DB2SqlCountGreaterThan extends SqlFunctionDef {
    /**
     * Outer CASE yields NULL for a NULL source; otherwise the result is the sum of 0/1 terms. A
     * NULL item compares as not true and adds 0.
     */
    private final static String SQL_COUNTGREATERTHAN_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE "; //1 for %s
    private final static String SQL_COUNTGREATERTHAN_SUB_CASE = " CASE WHEN (%s)>(%s) THEN 1 ELSE 0 END "; //2
    private final static String SQL_COUNTGREATERTHAN_PLUS = " + ";
    private final static String SQL_COUNTGREATERTHAN_END = " END ";
    private final static String SQL_COUNTGREATERTHAN_NULL = "CAST(%s AS INTEGER)";

    /**
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    public String toSql() {
        // Requires exactly two arguments, else throws.
        if (args == null || args.size() != 2)
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));

        // A literal null source returns a typed NULL cast to INTEGER.
        if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTGREATERTHAN_NULL, args.get(0).toSql()); //sourcefield is literal null.

        // An empty item list returns its own SQL cast to INTEGER.
        if (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTGREATERTHAN_NULL, args.get(1).toSql()); //target field list is empty

        StringBuffer sb = new StringBuffer();

        String firstArg = args.get(0).toSql();
        sb.append(String.format(SQL_COUNTGREATERTHAN_MAIN_CASE, firstArg));
        //arg2 = '(EDUCATION, MARITAL, GENDER)'
        String list = args.get(1).toSql();
        // Drops the outer parentheses and splits on commas; "(A, B)" gives "A" and " B". Commas
        // inside brackets or quotes do not split an item.
        String[] array = splitList(list.substring(1, list.length() - 1));
        for (int i = 0; i < array.length; i++) {
            // Operand order matters here: the item is on the left, so this counts items strictly
            // greater than the source, not the reverse.
            sb.append(String.format(SQL_COUNTGREATERTHAN_SUB_CASE, array[i], firstArg));
            if (i < array.length - 1)
                sb.append(SQL_COUNTGREATERTHAN_PLUS);
        }
        // Closes the outer CASE; without it the SQL is unbalanced.
        sb.append(SQL_COUNTGREATERTHAN_END);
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
        return "countGreaterThan";
    }

}
