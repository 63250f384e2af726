package com.qualara.ae.sql.function.hive.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/** Generate Sql script for count greater than function.
 *  For format:  countGreaterThan(value, list)
 *  Finally will generate a sql like:
 *  1) countGreaterThan(value, null)  => (CASE WHEN 1=1 THEN NULL ELSE 0 END)
 *  2) countGreaterThan(value, list)  =>  CASE WHEN (value) IS NULL THEN NULL ELSE  CASE WHEN (1)>(value) THEN 1 ELSE 0 END  +  CASE WHEN (2)>(value) THEN 1 ELSE 0 END  + ......  END 
 * */
public class HiveSqlCountGreaterThan extends SqlFunctionDef {

	private static final String SQL_COUNTGREATERTHAN_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTGREATERTHAN_SUB_CASE = " CASE WHEN (%s)>(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTGREATERTHAN_PLUS = " + ";
	private static final String SQL_COUNTGREATERTHAN_END = " END ";
	private static final String SQL_COUNTGREATERTHAN_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";

	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		SqlArgumentDef firstArg = args.get(0);
		sb.append(String.format(SQL_COUNTGREATERTHAN_MAIN_CASE, firstArg.toSql()));		
		// special process for list is null, like case when 1 = 1 then null else 0 end
		if (args.get(1).getSqlType()==SqlType.Nothing) return SQL_COUNTGREATERTHAN_LIST_IS_NULL;		
		String list = args.get(1).toSql(); // like (1, 2)
		// Drops the first and last characters and splits on commas, so "(1, 2)" becomes "1" and "
		// 2"; the leading space is harmless inside the parentheses of the template.
		String [] array = splitList(list.substring(1,list.length()-1));		
		for (int i=0; i<array.length; i++) {
			// Item goes on the left, so this counts list items strictly greater than the value,
			// not the reverse.
			sb.append(String.format(SQL_COUNTGREATERTHAN_SUB_CASE,array[i], firstArg.toSql()));
			// No trailing plus after the last term, keeping the sum well-formed.
			if (i<array.length-1)
				sb.append(SQL_COUNTGREATERTHAN_PLUS);
		}
		// Closes the outer CASE that returns NULL when the value itself is NULL.
		sb.append(SQL_COUNTGREATERTHAN_END);
		return sb.toString();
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
