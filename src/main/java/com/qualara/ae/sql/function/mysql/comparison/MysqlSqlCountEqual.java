/*
 * Builds a MySQL expression that counts how many items of a list equal a value: the value is
 * checked for NULL first, and each list item becomes a CASE yielding 1 or 0, with the CASEs added
 * together. toSql reads argument 0 as the value and argument 1 as the list, and a list typed
 * Nothing yields an expression that is always NULL.
 */
package com.qualara.ae.sql.function.mysql.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class MysqlSqlCountEqual extends SqlFunctionDef {

	private static final String SQL_COUNTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTEQUAL_SUB_CASE = " CASE WHEN (%s)=(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTEQUAL_PLUS = " + ";
	private static final String SQL_COUNTEQUAL_END = " END ";
	private static final String SQL_COUNTEQUAL_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";
	
	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		
		SqlArgumentDef firstArg = this.args.get(0);
		sb.append(String.format(SQL_COUNTEQUAL_MAIN_CASE, firstArg.toSql()));
		// On the Nothing branch the NULL-check prefix already appended to sb is dropped.
		if ( args.get(1).getSqlType() != SqlType.Nothing ) {
			String list = args.get(1).toSql();
			// The list's SQL text is assumed to be wrapped in one delimiter on each side;
			// they are stripped and the rest is split on commas outside brackets and quotes.
			String[] array = splitList(list.substring(1, list.length() - 1));
			
			for (int i=0; i<array.length; i++) {
				// A NULL item makes the equality unknown, so its CASE falls to ELSE and adds 0.
				sb.append(String.format(SQL_COUNTEQUAL_SUB_CASE, array[i], firstArg.toSql()));
				
				if ( i < array.length - 1 ) {
					sb.append(SQL_COUNTEQUAL_PLUS);
				}
			}
			sb.append(SQL_COUNTEQUAL_END);
			return sb.toString();
			
		} else {
			return SQL_COUNTEQUAL_LIST_IS_NULL;
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "countEqual";
	}

}
