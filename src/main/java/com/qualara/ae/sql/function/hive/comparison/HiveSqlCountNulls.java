package com.qualara.ae.sql.function.hive.comparison;

import com.qualara.ae.sql.function.SqlFunctionDef;

/** Generate Sql script for count nulls function.
 *  For format:  countNulls(list)
 *  Finally will generate a sql like:
 *  1) countNulls(null)  => (CASE WHEN 1=1 THEN NULL ELSE 0 END)
 *  2) countNulls(list)  =>  CASE WHEN (1) IS NULL THEN 1 ELSE 0 END  +  CASE WHEN (2) IS NULL THEN 1 ELSE 0 END  + ...... 
 * */
public class HiveSqlCountNulls extends SqlFunctionDef {

	private static final String SQL_COUNTNULLS_CASE = " CASE WHEN (%s) IS NULL THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTNULLS_PLUS = " + ";
	private static final String SQL_COUNTNULLS_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)"; //  return null

	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		// special process for list is null, like case when 1 = 1 then null else 0 end
		if (args.get(0).getSqlType()==SqlType.Nothing) return SQL_COUNTNULLS_LIST_IS_NULL;
		String list = args.get(0).toSql(); // like (1, 2)
		// Positional trim of the outer parentheses then a comma split, so "(1, 2)" yields "1" and
		// " 2".
		String [] array = splitList(list.substring(1,list.length()-1));
		for (int i=0; i<array.length; i++) {			
			// Each item adds 1 only when it is NULL, so the sum counts NULL items.
			sb.append(String.format(SQL_COUNTNULLS_CASE,array[i]));
			if (i<array.length-1)
				sb.append(SQL_COUNTNULLS_PLUS);
		}
		// Returned without an outer CASE; the sum is already an integer expression.
		return "(" + sb.toString() + ")";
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
