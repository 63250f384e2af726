/*
 * Builds a MySQL expression counting list items that differ from a value by summing one 1-or-0
 * CASE per item, and returns NULL when the value itself is NULL. Argument 0 is the value and
 * argument 1 the list, and a list typed Nothing gives an always-NULL expression.
 */
package com.qualara.ae.sql.function.mysql.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlCountNotEqual extends SqlFunctionDef {

	private static final String SQL_COUNTNOTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	/**
	 * The IS NULL test is needed because NULL<>value is unknown and would fall to ELSE 0; with it
	 * a NULL item counts as different.
	 */
	private static final String SQL_COUNTNOTEQUAL_SUB_CASE = " CASE WHEN (%s) IS NULL OR (%s)<>(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTNOTEQUAL_PLUS = " + ";
	private static final String SQL_COUNTNOTEQUAL_END = " END ";
	private static final String SQL_COUNTNOTEQUAL_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";
	
	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		
		SqlArgumentDef firstArg = this.args.get(0);
		sb.append(String.format(SQL_COUNTNOTEQUAL_MAIN_CASE, firstArg.toSql()));
		if ( args.get(1).getSqlType() != SqlType.Nothing ) {
			String list = args.get(1).toSql();
			// Removes one wrapping character at each end and splits on commas outside brackets
			// and quotes.
			String[] array = splitList(list.substring(1, list.length() - 1));
			
			for (int i=0; i<array.length; i++) {
				// The item fills the first two slots and the value the third, so value 5 with list
				// (5,NULL,6) gives 0+1+1 = 2.
				sb.append(String.format(SQL_COUNTNOTEQUAL_SUB_CASE, array[i], array[i], firstArg.toSql()));
				
				if ( i < array.length - 1 ) {
					sb.append(SQL_COUNTNOTEQUAL_PLUS);
				}
			}
			sb.append(SQL_COUNTNOTEQUAL_END);
			return sb.toString();
			
		} else {
			return SQL_COUNTNOTEQUAL_LIST_IS_NULL;
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "countNotEqual";
	}

}
