/*
 * Builds an Oracle expression that counts the NULL entries of a single list argument. It adds a
 * 1-or-0 CASE per entry and returns the sum in parentheses.
 */
package com.qualara.ae.sql.function.oracle.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class OracleSqlCountNulls extends SqlFunctionDef {

	private static final String SQL_COUNTNULLS_CASE = " CASE WHEN (%s) IS NULL THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTNULLS_PLUS = " + ";
	/**
	 * WHEN 1=1 is always true, so this is NULL.
	 */
	private static final String SQL_COUNTNULLS_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 0 END)";

	@Override
	public String toSql() {
		StringBuffer sb = new StringBuffer();
		// Only one list argument is read, and a Nothing-typed list yields NULL.
		if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing) {
			return SQL_COUNTNULLS_LIST_IS_NULL;
		} else {
			String list = args.get(0).toSql();
			String[] array = splitList(list.substring(1, list.length() - 1));
			for (int i = 0; i < array.length; i++) {
				sb.append(String.format(SQL_COUNTNULLS_CASE, array[i]));
				if (i < array.length - 1) {
					sb.append(SQL_COUNTNULLS_PLUS);
				}
			}
		}
		// The parentheses keep the sum grouped when it is embedded; entries NULL, 3, NULL give (1
		// + 0 + 1) = 2.
		return "(" + sb.toString() + ")";
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "countNulls";
	}
}
