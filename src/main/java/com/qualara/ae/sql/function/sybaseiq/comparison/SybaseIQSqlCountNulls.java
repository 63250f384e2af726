package com.qualara.ae.sql.function.sybaseiq.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <code>CountNulls(list)</code> <br/>
 * <p>Returns, as an integer, the number of null values in the list.</p>
 * <pre>The SQL: CountNulls(list)
 * The pattern is as follows:-
 * CASE WHEN (expr,1) IS NULL THEN 1 ELSE 0 END + CASE WHEN (expr,2) IS NULL THEN 1 ELSE 0 END + ...+
 * CASE WHEN (expr,N) IS NULL THEN 1 ELSE 0 END
 * </pre>
 *
 */
public class SybaseIQSqlCountNulls extends SqlFunctionDef {

    private final String SQL_COUNTNULLS_CASE = "CASE WHEN (%s) IS NULL THEN 1 ELSE 0 END" ;
    private final String SQL_COUNTNULLS_PLUS = " + " ;
    private final String SQL_COUNTNULLS_NULL = "CAST(%s AS INTEGER)" ;
    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    @Override
    public String toSql() {
        // Only a single list argument is accepted.
        if(args == null || args.size() != 1)
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER)) ;
        // A Nothing list yields a typed null integer instead of a sum.
        if(args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_COUNTNULLS_NULL, args.get(0).toSql()) ;
        StringBuffer sBuffer = new StringBuffer() ;
        String listSet = args.get(0).toSql() ;
        // The list SQL is expected to be wrapped in one bracket character at each end; both are
        // dropped and the rest is split on commas outside brackets and quotes. For "(a,b,c)" this
        // gives three items.
        String [] items = splitList(listSet.substring(1, listSet.length() - 1)) ;
        for(int i = 0 ; i < items.length ; ++i) {
            sBuffer.append(String.format(SQL_COUNTNULLS_CASE, items[i])) ;
            if(i < items.length - 1)
                sBuffer.append(SQL_COUNTNULLS_PLUS) ;
        }
        // No outer null guard is added, so the sum is always an integer from 0 up to the number of
        // items.
        return "(" + sBuffer.toString() + ")" ;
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
        return "countNulls" ;
    }

}
