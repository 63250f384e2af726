package com.qualara.ae.sql.function.stat;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Mean of a list of values ignoring NULLs; the whole result is NULL only when every value is NULL.
 */
public class SqlMeanN extends SqlFunctionDef
{
	private final String SQL_MEAN_N_START			= "CASE WHEN ";
	private final String SQL_MEAN_N_ISNULL			= "(%s) IS NULL";
	private final String SQL_MEAN_N_AND				= " AND ";
	private final String SQL_MEAN_N_CASE			= "CASE WHEN (%s) IS NULL THEN 0 ELSE (%s) END";
	private final String SQL_MEAN_N_CASE2			= "CASE WHEN (%s) IS NULL THEN 0.0 ELSE 1.0 END";
	private final String SQL_MEAN_N_ELSE			= " THEN NULL ELSE ";
	private final String SQL_MEAN_N_LEFT			= "( ";
	private final String SQL_MEAN_N_PLUS			= " + ";
	private final String SQL_MEAN_N_RIGHT			= " )";

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Real;
	}

	@Override
	public String getName()
	{
		return "meanN";
	}

	@Override
	public String toSql()
	{
		
		StringBuffer sb_case = new StringBuffer();
		StringBuffer sb_else = new StringBuffer();
		StringBuffer sb_divide = new StringBuffer();
		String listSet = args.get(0).toSql();
		
		//drop the first and last characters and split the parameter list with char ","
		String [] array = splitList(listSet.substring(1, listSet.length() -1));
		
		sb_case.append(SQL_MEAN_N_START);
		int len = array.length;
		for(int index =0; index < len; index++)
		{
			// The NULL test chains with AND, so NULL is returned only if all entries are NULL.
			sb_case.append(String.format(SQL_MEAN_N_ISNULL, array[index]));
			// Numerator treats NULL as 0 and denominator counts non-NULL entries. Example: (4,
			// NULL, 2) gives (4+0+2)/(1+0+1) = 3.
			sb_else.append(String.format(SQL_MEAN_N_CASE, array[index],array[index]));
			sb_divide.append(String.format(SQL_MEAN_N_CASE2, array[index]));
			if(index != len -1)
			{
				sb_case.append(SQL_MEAN_N_AND);
				sb_else.append(SQL_MEAN_N_PLUS);
				sb_divide.append(SQL_MEAN_N_PLUS);
			}
		}
		
		// The CASE guard ensures the denominator is at least 1 in the ELSE branch.
		sb_case.append(SQL_MEAN_N_ELSE).append(SQL_MEAN_N_LEFT).append(sb_else.toString()).append(SQL_MEAN_N_RIGHT).append(" / ");

		sb_case.append(SQL_MEAN_N_LEFT).append(sb_divide.toString()).append(SQL_MEAN_N_RIGHT).append(" END");

		return sb_case.toString();
	}	
}
