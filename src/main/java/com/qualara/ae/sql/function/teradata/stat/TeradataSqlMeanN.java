package com.qualara.ae.sql.function.teradata.stat;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.stat.SqlMeanN;
import com.qualara.utilities.i18n.LocMsg;

/**
 * mean {stat}
 * Calculates the mean of the specified expressions. Missing values are 
 * ignored; the result is NULL only when all values are missing. 
 * 
 * Examples: 
 * 
 * mean(x,y,z) 
 * 
 * Returns the mean of the values for x, y, and z for each case.
 * 
 */
public class TeradataSqlMeanN extends SqlMeanN {
	
	/**
	 * Produces CASE WHEN all NULL THEN NULL ELSE (sum of non-null values) / (count of non-null
	 * values) END. For (2,NULL,4) this gives (2+0+4)/(1+0+1) = 3.
	 */
	final private String SQL_MEAN_N_START     = "CASE WHEN ";
	final private String SQL_MEAN_N_ISNULL    = "(%s) IS NULL";
	final private String SQL_MEAN_N_AND       = " AND ";
	/**
	 * The cast to FLOAT keeps the division from truncating when every item is an integer.
	 */
	final private String SQL_MEAN_N_CASE      = "CASE WHEN (%s) IS NULL THEN 0 ELSE (CAST(%s as FLOAT)) END";
	final private String SQL_MEAN_N_CASE2     = "CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END";
	final private String SQL_MEAN_N_ELSE      = " THEN NULL ELSE ";
	final private String SQL_MEAN_N_LEFT      = "( ";
	final private String SQL_MEAN_N_PLUS      = " + ";
	final private String SQL_MEAN_N_RIGHT     = " )";

	@Override
	public String toSql() {
		if (args==null || args.size()!=1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		StringBuffer sb_case   = new StringBuffer();
		StringBuffer sb_else   = new StringBuffer();
		StringBuffer sb_divide = new StringBuffer();

		String listSet = args.get(0).toSql();
		// Strips the enclosing delimiters of the list SQL and splits on commas outside brackets
		// and quotes.
		String[] array = splitList(listSet.substring(1, listSet.length()-1));
		
		sb_case.append(SQL_MEAN_N_START);
		
		int len = array.length;
		for (int index = 0;index < len;index++) {
			sb_case.append(String.format(SQL_MEAN_N_ISNULL, array[index]));
			sb_else.append(String.format(SQL_MEAN_N_CASE, array[index], array[index]));
			sb_divide.append(String.format(SQL_MEAN_N_CASE2, array[index]));
			
			// Separators go between items only. With one item there is no AND or +, and the result
			// is value/1.
			if(index != (len - 1)){
				sb_case.append(SQL_MEAN_N_AND);
				sb_else.append(SQL_MEAN_N_PLUS);
				sb_divide.append(SQL_MEAN_N_PLUS);
			}
		}
		
		// The all-NULL guard comes first, so the count divisor is never zero.
		sb_case.append(SQL_MEAN_N_ELSE).append(SQL_MEAN_N_LEFT).append(sb_else.toString()).append(SQL_MEAN_N_RIGHT).append(" / ").append(SQL_MEAN_N_LEFT).append(sb_divide.toString()).append(SQL_MEAN_N_RIGHT).append(" END");
		return sb_case.toString();
	}
}
