package com.qualara.ae.sql.function.hive.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/** Generate Sql script for count not equal function.
 *  For format:  countNotEqual(value, list)
 *  Finally will generate a sql like:
 *  1) countNotEqual(value, null)  => (CASE WHEN 1=1 THEN NULL ELSE 0 END)
 *  2) countNotEqual(value, list)  =>  CASE WHEN (value) IS NULL THEN NULL ELSE  CASE WHEN (1) IS NULL OR (1)<>(value) THEN 1 ELSE 0 END  +  CASE WHEN (2) IS NULL OR (2)<>(value) THEN 1 ELSE 0 END  + ......  END 
 * */
public class HiveSqlCountNotEqual extends SqlFunctionDef {

	private static final String SQL_COUNTNOTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTNOTEQUAL_SUB_CASE = " CASE WHEN (%s) IS NULL OR (%s)<>(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTNOTEQUAL_PLUS = " + ";
	private static final String SQL_COUNTNOTEQUAL_END = " END ";
	private static final String SQL_COUNTNOTEQUAL_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)"; //  return null

	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		SqlArgumentDef firstArg = args.get(0);
		sb.append(String.format(SQL_COUNTNOTEQUAL_MAIN_CASE, firstArg.toSql()));
		// special process for list is null, like case when 1 = 1 then null else 0 end
		if (args.get(1).getSqlType()==SqlType.Nothing) return SQL_COUNTNOTEQUAL_LIST_IS_NULL;		
		String list = args.get(1).toSql(); // like (1, 2)
		// Trims the enclosing parentheses and splits on commas, so "(1, 2)" becomes "1" and " 2".
		String [] array = splitList(list.substring(1,list.length()-1));		
		for (int i=0; i<array.length; i++) {
			// The item is passed twice, once for the IS NULL test and once for the comparison; a
			// NULL item counts as not equal, since a plain <> with NULL is never true.
			sb.append(String.format(SQL_COUNTNOTEQUAL_SUB_CASE, array[i], array[i], firstArg.toSql()));
			// Plus only between terms, never after the last.
			if (i<array.length-1)
				sb.append(SQL_COUNTNOTEQUAL_PLUS);
		}
		// Closes the outer CASE guarding against a NULL value.
		sb.append(SQL_COUNTNOTEQUAL_END);
		return sb.toString();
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
