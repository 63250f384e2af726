package com.qualara.ae.sql.function.hive.comparison;

import com.qualara.ae.sql.function.SqlFunctionDef;

/** Generate Sql script for count non nulls function.
 *  For format:  countnonnull(list)
 *  Finally will generate a sql like:
 *  1) countnonnull(null)  => (CASE WHEN 1=1 THEN NULL ELSE 1 END)
 *  2) countnonnull(list)  =>  CASE WHEN (1) IS NULL THEN 0 ELSE 1 END  +  CASE WHEN (2) IS NULL THEN 0 ELSE 1 END  + ......
 * */
public class HiveSqlCountNonNulls extends SqlFunctionDef {

	private static final String SQL_COUNTNULLS_CASE = " CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END ";
	private static final String SQL_COUNTNULLS_PLUS = " + ";
	private static final String SQL_COUNTNULLS_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 1 END)"; //  return null

	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		// special process for list is null, like case when 1 = 1 then null else 1 end
		if (args.get(0).getSqlType()==SqlType.Nothing) return SQL_COUNTNULLS_LIST_IS_NULL;
		String list = args.get(0).toSql(); // like (1, 2)
		// Trims the surrounding parentheses by position and splits on commas, so "(a, b)" gives
		// "a" and " b".
		String [] array = splitList(list.substring(1,list.length()-1));
		for (int i=0; i<array.length; i++) {
			sb.append(String.format(SQL_COUNTNULLS_CASE, array[i]));
			if (i<array.length-1)
				sb.append(SQL_COUNTNULLS_PLUS);
		}
		// No outer CASE wraps the sum, so an empty-string list body still yields one term for the
		// empty item.
		return "(" + sb.toString() + ")";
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
