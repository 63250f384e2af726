package com.qualara.ae.sql.function.hive.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/** Generate Sql script for count less than function.
 *  For format:  countLessThan(value, list)
 *  Finally will generate a sql like:
 *  1) countLessThan(value, null)  => (CASE WHEN 1=1 THEN NULL ELSE 0 END)
 *  2) countLessThan(value, list)  =>  CASE WHEN (value) IS NULL THEN NULL ELSE  CASE WHEN (1)<(value) THEN 1 ELSE 0 END  +  CASE WHEN (2)<(value) THEN 1 ELSE 0 END  + ......  END 
 * */
public class HiveSqlCountLessThan extends SqlFunctionDef {

	private static final String SQL_COUNTLESSTHAN_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTLESSTHAN_SUB_CASE = " CASE WHEN (%s)<(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTLESSTHAN_PLUS = " + ";
	private static final String SQL_COUNTLESSTHAN_END = " END ";
	private static final String SQL_COUNTLESSTHAN_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";

	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		SqlArgumentDef firstArg = args.get(0);
		sb.append(String.format(SQL_COUNTLESSTHAN_MAIN_CASE, firstArg.toSql()));		
		// special process for list is null, like case when 1 = 1 then null else 0 end
		if (args.get(1).getSqlType()==SqlType.Nothing) return SQL_COUNTLESSTHAN_LIST_IS_NULL;		
		String list = args.get(1).toSql(); // like (1, 2)
		// Removes the outer parentheses by position and splits on commas, so "(1, 2)" gives "1"
		// and " 2"; commas nested in an item are respected.
		String [] array = splitList(list.substring(1,list.length()-1));		
		for (int i=0; i<array.length; i++) {
			// Item on the left, so each term is 1 when that list item is strictly below the value.
			sb.append(String.format(SQL_COUNTLESSTHAN_SUB_CASE,array[i], firstArg.toSql()));
			// Separator only between terms; a single item yields one CASE with no plus.
			if (i<array.length-1)
				sb.append(SQL_COUNTLESSTHAN_PLUS);
		}
		// Ends the outer CASE so a NULL value makes the whole count NULL.
		sb.append(SQL_COUNTLESSTHAN_END);
		return sb.toString();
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
