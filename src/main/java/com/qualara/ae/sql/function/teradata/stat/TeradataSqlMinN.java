/*
 * Builds a Teradata CASE expression yielding the smallest non-null value of the list given as the
 * single argument, or NULL when all are NULL; each element gets one WHEN branch, in list order.
 */
package com.qualara.ae.sql.function.teradata.stat;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlMinN extends SqlFunctionDef {

	final private String SQL_MIN_N_START     = "CASE";
	final private String SQL_MIN_N_WHEN      = " WHEN (%s) IS NOT NULL";
	/**
	 * Gives "(later) IS NULL OR (candidate)<=(later)", so a candidate wins only if no later value
	 * is smaller; with ties the earliest wins.
	 */
	final private String SQL_MIN_N_AND       = " AND ((%s) IS NULL OR (%s)<=(%s))";
	final private String SQL_MIN_N_THEN      = " THEN (%s)";
	final private String SQL_MIN_N_END       = " ELSE NULL" + " END";

	@Override
	public String toSql() {
		if (args==null || args.size()!=1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		StringBuffer sb = new StringBuffer();
		
		String listSet  = args.get(0).toSql();
		String[] array  = splitList(listSet.substring(1, listSet.length()-1));
		
		sb.append(SQL_MIN_N_START);
		
		for (int i = 0;i < array.length;i++) {
			sb.append(String.format(SQL_MIN_N_WHEN, array[i]));
			
			// For (5, 2, 2) the first branch fails on 5<=2 and the second returns 2 without
			// rechecking 5.
			for (int j = i + 1;j < array.length;j++) {
				sb.append(String.format(SQL_MIN_N_AND, array[j], array[i], array[j]));
			}
			
			sb.append(String.format(SQL_MIN_N_THEN, array[i]));
		}
		
		sb.append(SQL_MIN_N_END);
		
		return sb.toString();
	}
	
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}	

	@Override
	public String getName() {
		return "minN";
	}
}
