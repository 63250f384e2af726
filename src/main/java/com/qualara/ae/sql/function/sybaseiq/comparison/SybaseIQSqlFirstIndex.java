package com.qualara.ae.sql.function.sybaseiq.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * <code>FirstIndex(matchValue, valueList)</code> <br/>
 * <p>Returns the index of the first element of the value list that equals matchValue,
 * or -1 if no element matches.</p>
 * <pre>The SQL: FirstIndex(matchValue, valueList)
 * The pattern is as follows:-
 * CASE WHEN (matchValue) = (list[0]) THEN 0
 * WHEN (matchValue) = (list[1]) THEN 1 ...
 * WHEN (matchValue) = (list[size - 1]) THEN (size - 1)
 * ELSE -1 END
 * </pre>
 *
 */
public class SybaseIQSqlFirstIndex extends SqlFunctionDef {

    private final String CASE = "CASE" ;
    private final String WHEN = " WHEN (%s) = (%s) THEN " ;
    private final String ELSEEND = " ELSE -1 END" ;
    private final String SQL_NULL_LIST = "CAST(%s AS INTEGER)" ;

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    @Override
    public String toSql() {
        if(args == null || args.size() != 2)
            throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER)) ;
        // Only a Nothing list gives a typed null. A Nothing first argument still builds the CASE
        // expression, and since no comparison is true the result is -1.
        if(args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing)
            return String.format(SQL_NULL_LIST, args.get(1).toSql()) ;
        StringBuilder sb = new StringBuilder() ;
        String firstExpr = args.get(0).toSql() ;
        String list = args.get(1).toSql() ;
        sb.append(CASE) ;
        // The list SQL is expected to be wrapped in one bracket character at each end; both are
        // dropped and the rest is split on commas outside brackets and quotes. For "(a,b,c)" this
        // gives three items.
        String []items = splitList(list.substring(1, list.length() - 1)) ;
        for(int i = 0 ; i < items.length ; ++i) {
            // The index is zero-based and written as a literal after THEN. Because CASE takes the
            // first true branch, ascending order returns the earliest match; for "(a,b,a)"
            // matching a gives 0.
            sb.append(String.format(WHEN, firstExpr, items[i])).append(i).append(" ");
        }
        sb.append(ELSEEND) ;
        return sb.toString() ;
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
        return "firstIndex" ;
    }

}
