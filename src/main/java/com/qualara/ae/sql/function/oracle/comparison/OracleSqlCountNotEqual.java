/*
 * Builds an Oracle expression that counts the list entries not equal to a first value. A NULL
 * entry counts as not equal, and a NULL first value makes the whole result NULL through the outer
 * CASE.
 */
package com.qualara.ae.sql.function.oracle.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlCountNotEqual extends SqlFunctionDef {

    private static final String SQL_COUNTNOTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
    private static final String SQL_COUNTNOTEQUAL_SUB_CASE = " CASE WHEN (%s) IS NULL OR (%s)<>(%s) THEN 1 ELSE 0 END ";
    private static final String SQL_COUNTNOTEQUAL_PLUS = " + ";
    private static final String SQL_COUNTNOTEQUAL_END = " END ";
    /**
     * The constant WHEN 1=1 makes this always NULL.
     */
    private static final String SQL_COUNTNOTEQUAL_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";

	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		SqlArgumentDef firstArg = args.get(0);
		sb.append(String.format(SQL_COUNTNOTEQUAL_MAIN_CASE, firstArg.toSql()));
		// A Nothing-typed list gives NULL, and the prefix already appended is discarded.
		if (args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing) {
			return SQL_COUNTNOTEQUAL_LIST_IS_NULL;
		} else {
			String list = args.get(1).toSql();
			// The first and last characters of the list SQL are stripped before splitList.
			String[] array = splitList(list.substring(1, list.length() - 1));
			for (int i = 0; i < array.length; i++) {
				// The entry fills the IS NULL test and the left of <>, so the entry is rendered
				// twice. The IS NULL test is needed because a NULL entry makes <> unknown and
				// would otherwise fall to 0. For x = 2 with entries 2, NULL, 5 the sum is 0 + 1 +
				// 1 = 2.
				sb.append(String.format(SQL_COUNTNOTEQUAL_SUB_CASE, array[i], array[i], firstArg.toSql()));
				if (i < array.length - 1) {
					sb.append(SQL_COUNTNOTEQUAL_PLUS);
				}
			}
			sb.append(SQL_COUNTNOTEQUAL_END);
		}
		return sb.toString();
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "countNotEqual";
	}
}
