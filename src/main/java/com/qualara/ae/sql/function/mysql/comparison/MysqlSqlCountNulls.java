/*
 * Builds a MySQL expression counting the NULL items of its single list argument, as a
 * parenthesised sum of one 1-or-0 CASE per item.
 */
package com.qualara.ae.sql.function.mysql.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlCountNulls extends SqlFunctionDef {

	private static final String SQL_COUNTNULLS_CASE = " CASE WHEN (%s) IS NULL THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTNULLS_PLUS = " + ";
	private static final String SQL_COUNTNULLS_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";
			
	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		
		// A list typed Nothing returns an expression that always evaluates to NULL rather than a
		// count.
		if ( args.get(0).getSqlType() != SqlType.Nothing ) {
			String list = args.get(0).toSql();
			String[] array = splitList(list.substring(1, list.length() - 1));
			
			for (int i=0; i<array.length; i++) {
				sb.append(String.format(SQL_COUNTNULLS_CASE, array[i]));
				
				if ( i < array.length - 1 ) {
					sb.append(SQL_COUNTNULLS_PLUS);
				}
			}
			// For list (a,NULL,NULL) with a set the result is 0+1+1 = 2.
			return "(" + sb.toString() + ")";
			
		} else {
			return SQL_COUNTNULLS_LIST_IS_NULL;
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "countNulls";
	}

}
