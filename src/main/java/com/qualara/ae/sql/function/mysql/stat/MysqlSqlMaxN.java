/*
 * Expands a bracketed value list into one MySQL CASE expression that returns the largest non-null
 * element, or NULL when every element is NULL; its result type is reported as Real. The first WHEN
 * whose element is non-null and not below any later non-null element wins, which is the first
 * occurrence of the maximum.
 */
package com.qualara.ae.sql.function.mysql.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlMaxN extends SqlFunctionDef
{
	private final String SQL_MAX_N_START = "CASE";
	private final String SQL_MAX_N_WHEN = " WHEN (%s) IS NOT NULL";
	private final String SQL_MAX_N_AND = " AND ((%s) IS NULL OR (%s)>=(%s))";
	private final String SQL_MAX_N_THEN = " THEN (%s)";
	private final String SQL_MAX_N_END = " ELSE NULL END";

	
    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    @Override
    public String toSql ()
    {
    	if (args != null && args.size() == 1)
        {
    		StringBuffer sb = new StringBuffer();
    		// The argument's SQL must be at least two characters long, since its first and last
    		// characters are dropped next.
    		String listSet = args.get(0).toSql();
    		// strip the enclosing brackets of the value list
    		listSet = listSet.substring(1, listSet.length()-1);
    		
    		// Splitting on commas outside brackets and quotes keeps an element like f(x,y) whole.
    		String []array = splitList(listSet);
    		sb.append(SQL_MAX_N_START);
    		for (int i=0;i<array.length;i++)
			{
    			sb.append(String.format(SQL_MAX_N_WHEN, array[i]));
    			// For (a,b,c), element a gets AND clauses against b and c, b gets one against c,
    			// and c gets none, giving n(n-1)/2 clauses, so the SQL grows quadratically with
    			// the list length.
    			for(int j=i+1;j<array.length;j++)
    			{
    				sb.append(String.format(SQL_MAX_N_AND,array[j], array[i], array[j]));
    			}
    			sb.append(String.format(SQL_MAX_N_THEN, array[i]));
			}
    		sb.append(SQL_MAX_N_END);
    		return sb.toString();
        }
        else
        {
            throw new SqlFunctionException ( new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER) );
        }
    }

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getSqlType()
     */
    @Override
    public SqlArgumentDef.SqlType getSqlType ()
    {
        return SqlArgumentDef.SqlType.Real;
    }

    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#getName()
     */
    @Override
    public String getName ()
    {
        return "maxN";
    }
}
