/*
 * Builds one MySQL CASE expression that yields the smallest non-null value of a bracketed list, or
 * NULL if all are NULL, and declares its result type as Real. Each WHEN branch takes an element
 * once it is non-null and no later non-null element is smaller, so the first occurrence of the
 * minimum wins.
 */
package com.qualara.ae.sql.function.mysql.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlMinN extends SqlFunctionDef
{
	private final String SQL_MIN_N_START = "CASE";
	private final String SQL_MIN_N_WHEN = " WHEN (%s) IS NOT NULL";
	private final String SQL_MIN_N_AND = " AND ((%s) IS NULL OR (%s)<=(%s))";
	private final String SQL_MIN_N_THEN = " THEN (%s)";
	private final String SQL_MIN_N_END = " ELSE NULL END";
	
    /* (non-Javadoc)
     * @see com.qualara.ae.sql.function.SqlFunctionDef#toSql()
     */
    @Override
    public String toSql ()
    {
    	if (args != null && args.size() == 1)
        {
    		StringBuffer sb = new StringBuffer();
    		String listSet = args.get(0).toSql();
    		// strip the enclosing brackets of the value list
    		listSet = listSet.substring(1, listSet.length()-1);
    		
    		// Elements are split on commas outside brackets and quotes.
    		String []array = splitList(listSet);
    		sb.append(SQL_MIN_N_START);
    		for (int i=0;i<array.length;i++)
			{
    			sb.append(String.format(SQL_MIN_N_WHEN, array[i]));
    			for(int j=i+1;j<array.length;j++)
    			{
    				// For the list (a,b) this gives CASE WHEN (a) IS NOT NULL AND ((b) IS NULL OR
    				// (a)<=(b)) THEN (a) WHEN (b) IS NOT NULL THEN (b) ELSE NULL END.
    				sb.append(String.format(SQL_MIN_N_AND, array[j], array[i], array[j]));
    			}
    			sb.append(String.format(SQL_MIN_N_THEN, array[i]));
			}
    		// ELSE NULL is reached only if every element is NULL.
    		sb.append(SQL_MIN_N_END);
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
        return "minN";
    }
}
