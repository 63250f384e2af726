/*
 * Builds an Oracle expression that counts the list entries less than a first value. The entries
 * are split from the list SQL, each is turned into a 1-or-0 CASE, and the CASEs are summed. An
 * outer CASE yields NULL for a NULL first value.
 */
package com.qualara.ae.sql.function.oracle.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlCountLessThan extends SqlFunctionDef {

    private static final String SQL_COUNTLESSTHAN_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
    private static final String SQL_COUNTLESSTHAN_SUB_CASE = " CASE WHEN (%s)<(%s) THEN 1 ELSE 0 END ";
    private static final String SQL_COUNTLESSTHAN_PLUS = " + ";
    private static final String SQL_COUNTLESSTHAN_END = " END ";
    /**
     * WHEN 1=1 always holds, so the expression is NULL.
     */
    private static final String SQL_COUNTLESSTHAN_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";

	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		SqlArgumentDef firstArg = args.get(0);
		sb.append(String.format(SQL_COUNTLESSTHAN_MAIN_CASE, firstArg.toSql()));
		// A Nothing-typed list returns NULL at once, and the buffered prefix goes unused.
		if (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing) {
			return SQL_COUNTLESSTHAN_LIST_IS_NULL;
		} else {
			String list = args.get(1).toSql();
			// The list SQL loses its first and last characters before splitList splits it.
			String[] array = splitList(list.substring(1, list.length() - 1));
			for (int i = 0; i < array.length; i++) {
				// The test is entry < x; for x = 4 with entries 1, 5, 3 the sum is 1 + 0 + 1 = 2.
				sb.append(String.format(SQL_COUNTLESSTHAN_SUB_CASE, array[i], firstArg.toSql()));
				if (i < array.length - 1) {
					sb.append(SQL_COUNTLESSTHAN_PLUS);
				}
			}
			sb.append(SQL_COUNTLESSTHAN_END);
		}
		return sb.toString();
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "countLessThan";
	}
}
