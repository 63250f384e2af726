package com.qualara.ae.sql.function.sybaseiq.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <p>Returns, as an integer, the number of values
 * in the list that are greater than the value of the first argument.</p>
 * <p>If the first argument evaluates to a missing value, result is missing.</p>
 * <p>If a member of the list is a null, this member is not counted.</p>
 * <pre>The SQL:- CountGreaterThan(expr, list)
 * The pattern is:-
 * CASE WHEN (expr) IS NULL THEN NULL ELSE
 * CASE WHEN expr,1>expr THEN 1 ELSE 0 END + CASE WHEN expr,2>expr THEN 1 ELSE 0 END + ...+
 * CASE WHEN expr,N>expr THEN 1 ELSE 0 END END
 * </pre>
 */
public class SybaseIQSqlCountGreaterThan extends SqlFunctionDef {

    private final String SQL_COUNTGREATERTHAN_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE " ;
    private final String SQL_COUNTGREATERTHAN_SUB_CASE = " CASE WHEN (%s)>(%s) THEN 1 ELSE 0 END " ;
    private final String SQL_COUNTGREATERTHAN_PLUS = " + " ;
    private final String SQL_COUNTGREATERTHAN_END = " END " ;
    private final String SQL_COUNTGREATERTHAN_NULL = "CAST(%s AS INTEGER)" ;

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    @Override
    public String toSql() {
        // Exactly two arguments are required: the value to compare against and the list.
        if(args == null || args.size() != 2)
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER)) ;
        // A Nothing value argument yields a typed null integer instead of a CASE expression.
        if(args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTGREATERTHAN_NULL, args.get(0).toSql()) ;
        if(args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTGREATERTHAN_NULL, args.get(1).toSql()) ;
        StringBuffer sBuffer = new StringBuffer() ;
        String exprList0 = args.get(0).toSql() ;
        sBuffer.append(String.format(SQL_COUNTGREATERTHAN_MAIN_CASE, exprList0)) ;
        String exprList1 = args.get(1).toSql() ;
        // The list SQL is expected to be wrapped in one bracket character at each end; both are
        // dropped and the rest is split on commas outside brackets and quotes. For "(a,b,c)" this
        // gives three items.
        String [] items = splitList(exprList1.substring(1, exprList1.length() - 1)) ;
        for(int i = 0 ; i < items.length ; ++i) {
            // The list item is on the left of the comparison, so a term is 1 when the item is
            // greater than the value; swapping the order would count the opposite.
            sBuffer.append(String.format(SQL_COUNTGREATERTHAN_SUB_CASE, items[i], exprList0)) ;
            // Plus signs go only between terms; three items give three CASE terms joined by two
            // pluses.
            if(i < items.length - 1)
                sBuffer.append(SQL_COUNTGREATERTHAN_PLUS) ;
        }
        // Closes the outer CASE opened by the null check on the first argument.
        sBuffer.append(SQL_COUNTGREATERTHAN_END) ;
        return sBuffer.toString() ;
    }

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
     */
    @Override
    public SqlArgumentDef.SqlType getSqlType() {
        return SqlArgumentDef.SqlType.Int ;
    }

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
     */
    @Override
    public String getName() {
        return "countGreaterThan" ;
    }

}
