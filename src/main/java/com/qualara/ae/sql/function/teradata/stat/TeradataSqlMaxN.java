/*
 * Builds a Teradata CASE expression yielding the largest non-null value of the list given as the
 * single argument, or NULL when all are NULL. One WHEN branch per element, in list order, tests
 * that element against every later element.
 */
package com.qualara.ae.sql.function.teradata.stat;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlMaxN extends SqlFunctionDef {

	final private String SQL_MAX_N_START     = "CASE";
	final private String SQL_MAX_N_WHEN      = " WHEN (%s) IS NOT NULL";
	/**
	 * Filled with later, candidate, later, giving "(later) IS NULL OR (candidate)>=(later)"; with
	 * >= the earliest of tied maxima wins.
	 */
	final private String SQL_MAX_N_AND       = " AND ((%s) IS NULL OR (%s)>=(%s))";
	final private String SQL_MAX_N_THEN      = " THEN (%s)";
	final private String SQL_MAX_N_END       = " ELSE NULL" + " END";

	@Override
	public String toSql() {
		if (args==null || args.size()!=1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		StringBuffer sb = new StringBuffer();
		
		String listSet  = args.get(0).toSql();
		// Strips the first and last character of the argument's SQL, assumed to be the list's
		// delimiters, then splits on commas outside brackets and quotes.
		String[] array  = splitList(listSet.substring(1, listSet.length()-1));
		
		sb.append(SQL_MAX_N_START);
		
		// Earlier elements need no test, since a branch runs only once each earlier one was NULL
		// or beaten; three elements give three AND clauses.
		for (int i = 0;i < array.length;i++) {
			sb.append(String.format(SQL_MAX_N_WHEN, array[i]));
			
			for (int j = i + 1;j < array.length;j++) {
				sb.append(String.format(SQL_MAX_N_AND, array[j], array[i], array[j]));
			}
			
			sb.append(String.format(SQL_MAX_N_THEN, array[i]));
		}
		
		sb.append(SQL_MAX_N_END);
		
		return sb.toString();
	}
	
	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}	

	@Override
	public String getName() {
		return "maxN";
	}
}
