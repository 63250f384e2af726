/*
 * Builds a MySQL expression counting list items that are greater than a value, as the sum of one
 * 1-or-0 CASE per item, and returns NULL when the value is NULL. Argument 0 is the value and
 * argument 1 the list, and a list typed Nothing gives an expression that is always NULL.
 */
package com.qualara.ae.sql.function.mysql.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlCountGreaterThan extends SqlFunctionDef {

	private static final String SQL_COUNTGREATERTHAN_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTGREATERTHAN_SUB_CASE = " CASE WHEN (%s)>(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTGREATERTHAN_PLUS = " + ";
	private static final String SQL_COUNTGREATERTHAN_END = " END ";
	private static final String SQL_COUNTGREATERTHAN_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";
	
	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		
		SqlArgumentDef firstArg = this.args.get(0);
		sb.append(String.format(SQL_COUNTGREATERTHAN_MAIN_CASE, firstArg.toSql()));
		if ( args.get(1).getSqlType() != SqlType.Nothing ) {
			String list = args.get(1).toSql();
			// Drops the first and last character of the list text, then splits on commas outside
			// brackets and quotes.
			String[] array = splitList(list.substring(1, list.length() - 1));
			
			for (int i=0; i<array.length; i++) {
				// The item sits on the left of the comparison, so for value 5 and list (3,7,9) the
				// sum is 0+1+1 = 2; a NULL item adds 0.
				sb.append(String.format(SQL_COUNTGREATERTHAN_SUB_CASE, array[i], firstArg.toSql()));
				
				if ( i < array.length - 1 ) {
					sb.append(SQL_COUNTGREATERTHAN_PLUS);
				}
			}
			sb.append(SQL_COUNTGREATERTHAN_END);
			return sb.toString();
			
		} else {
			return SQL_COUNTGREATERTHAN_LIST_IS_NULL;
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "countGreaterThan";
	}

}
