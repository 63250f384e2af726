/*
 * Builds a MySQL expression counting the non-NULL items of its single list argument, as a
 * parenthesised sum of one 1-or-0 CASE per item. A list typed Nothing gives an expression that is
 * always NULL.
 */
package com.qualara.ae.sql.function.mysql.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlCountNonNulls extends SqlFunctionDef {

	private static final String SQL_COUNTNULLS_CASE = " CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END ";
	private static final String SQL_COUNTNULLS_PLUS = " + ";
	private static final String SQL_COUNTNULLS_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 1 END)";
	
	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();

		if ( args.get(0).getSqlType() != SqlType.Nothing ) {
			String list = args.get(0).toSql();
			// The first and last characters of the list text are stripped before splitting.
			String[] array = splitList(list.substring(1, list.length() - 1));
			
			for (int i=0; i<array.length; i++) {
				sb.append(String.format(SQL_COUNTNULLS_CASE, array[i]));
				
				if ( i < array.length - 1 ) {
					sb.append(SQL_COUNTNULLS_PLUS);
				}
			}
			// For list (a,NULL,b) with a and b set the result is 1+0+1 = 2.
			return "(" + sb.toString() + ")";
			
		} else {
			return  SQL_COUNTNULLS_LIST_IS_NULL;
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "countnonnull";
	}

}
