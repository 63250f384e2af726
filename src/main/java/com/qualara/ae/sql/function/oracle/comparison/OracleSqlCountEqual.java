/*
 * Builds an Oracle expression that counts how many list entries equal a first value. The list's
 * SQL is trimmed and split, and each entry becomes a CASE giving 1 or 0. These CASEs are summed
 * inside an outer CASE, so a NULL first value gives NULL.
 */
package com.qualara.ae.sql.function.oracle.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlCountEqual extends SqlFunctionDef {

    private static final String SQL_COUNTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
    private static final String SQL_COUNTEQUAL_SUB_CASE = " CASE WHEN (%s)=(%s) THEN 1 ELSE 0 END ";
    private static final String SQL_COUNTEQUAL_PLUS = " + ";
    private static final String SQL_COUNTEQUAL_END = " END ";
    /**
     * The WHEN 1=1 branch always wins, so this evaluates to NULL.
     */
    private static final String SQL_COUNTEQUAL_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";

	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		SqlArgumentDef firstArg = args.get(0);
		sb.append(String.format(SQL_COUNTEQUAL_MAIN_CASE, firstArg.toSql()));
		// For a Nothing-typed list the prefix already in the buffer is discarded and NULL is
		// returned.
		if (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing) {
			return SQL_COUNTEQUAL_LIST_IS_NULL;
		} else {
			String list = args.get(1).toSql();
			// The list SQL's first and last characters are dropped before splitList separates the
			// entries.
			String[] array = splitList(list.substring(1, list.length() - 1));
			for (int i = 0; i < array.length; i++) {
				// Example: x = 2 with entries 1, 2, 2 sums 0 + 1 + 1 = 2.
				sb.append(String.format(SQL_COUNTEQUAL_SUB_CASE, array[i], firstArg.toSql()));
				if (i < array.length - 1) {
					sb.append(SQL_COUNTEQUAL_PLUS);
				}
			}
			sb.append(SQL_COUNTEQUAL_END);
		}
		return sb.toString();
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "countEqual";
	}
}
