/*
 * Builds a MySQL expression counting list items less than a value: one CASE per item yields 1 or
 * 0, the CASEs are joined with plus signs, and the sum is wrapped in a CASE that returns NULL when
 * the value is NULL. Argument 0 is the value and argument 1 the list.
 */
package com.qualara.ae.sql.function.mysql.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlCountLessThan extends SqlFunctionDef {

	private static final String SQL_COUNTLESSTHAN_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTLESSTHAN_SUB_CASE = " CASE WHEN (%s)<(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTLESSTHAN_PLUS = " + ";
	private static final String SQL_COUNTLESSTHAN_END = " END ";
	private static final String SQL_COUNTLESSTHAN_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";
	
	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		
		SqlArgumentDef firstArg = this.args.get(0);
		sb.append(String.format(SQL_COUNTLESSTHAN_MAIN_CASE, firstArg.toSql()));
		// A list typed Nothing returns the constant NULL expression, discarding the prefix already
		// built in sb.
		if ( args.get(1).getSqlType() != SqlType.Nothing ) {
			String list = args.get(1).toSql();
			// Assumes one enclosing character at each end of the list text; commas inside brackets
			// or quotes do not split an item.
			String[] array = splitList(list.substring(1, list.length() - 1));
			
			for (int i=0; i<array.length; i++) {
				// For value 5 and list (3,7,1) the sum is 1+0+1 = 2.
				sb.append(String.format(SQL_COUNTLESSTHAN_SUB_CASE, array[i], firstArg.toSql()));
				
				if ( i < array.length - 1 ) {
					sb.append(SQL_COUNTLESSTHAN_PLUS);
				}
			}
			sb.append(SQL_COUNTLESSTHAN_END);
			return sb.toString();
			
		} else {
			return SQL_COUNTLESSTHAN_LIST_IS_NULL;
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "countLessThan";
	}

}
