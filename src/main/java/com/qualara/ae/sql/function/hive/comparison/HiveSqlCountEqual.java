package com.qualara.ae.sql.function.hive.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

/** Generate Sql script for count equal function.
 *  For format:  countEqual(value, list)
 *  Finally will generate a sql like:
 *  1) countEqual(value, null)  => (CASE WHEN 1=1 THEN NULL ELSE 0 END)
 *  2) countEqual(value, list)  =>  CASE WHEN (value) IS NULL THEN NULL ELSE  CASE WHEN (1)=(value) THEN 1 ELSE 0 END  +  CASE WHEN (2)=(value) THEN 1 ELSE 0 END  + ......  END 
 * */
public class HiveSqlCountEqual extends SqlFunctionDef {

	private static final String SQL_COUNTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTEQUAL_SUB_CASE = " CASE WHEN (%s)=(%s) THEN 1 ELSE 0 END ";	
	private static final String SQL_COUNTEQUAL_PLUS = " + ";
	private static final String SQL_COUNTEQUAL_END = " END ";
	private static final String SQL_COUNTEQUAL_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)"; 
	
	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		SqlArgumentDef firstArg = args.get(0);
		sb.append(String.format(SQL_COUNTEQUAL_MAIN_CASE, firstArg.toSql()));
		// special process for list is null, like case when 1 = 1 then null else 0 end
		if (args.get(1).getSqlType()==SqlType.Nothing) return SQL_COUNTEQUAL_LIST_IS_NULL;		
		String list = args.get(1).toSql(); // like (1, 2)
		// Strips the first and last characters, assumed to be the list's enclosing parentheses,
		// then splits on commas outside brackets and quotes, so "(1, 2)" gives "1" and " 2".
		String [] array = splitList(list.substring(1,list.length()-1));		
		// An empty list, "(  )", leaves one blank item; it matches nothing, so the count is 0.
		if (array.length == 1 && array[0].trim().isEmpty())
			return sb.append("0").append(SQL_COUNTEQUAL_END).toString();
		for (int i=0; i<array.length; i++) {
			// The value expression is rendered again for every item, so a three-item list embeds
			// it three times plus once in the outer null test.
			sb.append(String.format(SQL_COUNTEQUAL_SUB_CASE, array[i], firstArg.toSql()));
			// A plus goes between items only, never after the last, so one item yields a single
			// CASE with no operator.
			if (i<array.length-1)
				sb.append(SQL_COUNTEQUAL_PLUS);
		}
		// Closes the outer CASE opened before the loop; without it the null test on the value
		// would be left unterminated.
		sb.append(SQL_COUNTEQUAL_END);
		return sb.toString();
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
