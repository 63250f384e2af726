/*
 * Renders SQL that picks the list element at a zero-based offset. The first argument is an Int
 * offset and the second is a list. The offset is compared against every index in one CASE
 * expression, which yields NULL when no index matches. The result takes the list's type.
 */
package com.qualara.ae.sql.function.comparison;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlValueAt extends SqlFunctionDef {
	private final String SQL_VALUEAT_CASE = "CASE"; //$NON-NLS-1$
	private final String SQL_VALUEAT_WHEN = " WHEN (%s)=%s THEN (%s)"; //$NON-NLS-1$
	private final String SQL_VALUEAT_END = " ELSE NULL END"; //$NON-NLS-1$
	private final String SQL_VALUEAT_NULL = "CAST(%s AS VARCHAR(20))"; //$NON-NLS-1$

	/**
	 * Returned when the list argument is typed Nothing, so the expression evaluates to NULL
	 * whatever the offset is.
	 */
	private static final String SQL_VALUEAT_LIST_IS_NULL = "(CASE WHEN 1=1 THEN NULL ELSE 'NEVER COME HERE' END)"; //$NON-NLS-1$

	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}

		// Only the offset's type is checked, and the error names it as argument 1.
		if (args.get(0).getSqlType() != SqlType.Int) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int,
					args.get(0).getSqlType(), "1")); //$NON-NLS-1$
		}

		if (args.get(1).getSqlType() == SqlType.Nothing) {
			return SQL_VALUEAT_LIST_IS_NULL;
		}

		StringBuffer sb = new StringBuffer();
		String offset = args.get(0).toSql();
		String listSet = args.get(1).toSql();
		/*
		 * The list is rendered with surrounding brackets, such as [87, 88]; strip them and split
		 * into the elements, then compare the offset against each element's index.
		 */
		String[] array = splitList(listSet.substring(1, listSet.length() - 1));
		sb.append(SQL_VALUEAT_CASE);
		for (int index = 0; index < array.length; index++) {
			// The offset SQL is repeated in every branch, so offset o with [87, 88] gives CASE
			// WHEN (o)=0 THEN (87) WHEN (o)=1 THEN (88) ELSE NULL END, and an offset of 2 or -1
			// gives NULL.
			sb.append(String.format(SQL_VALUEAT_WHEN, offset, String.valueOf(index),
					array[index]).toString());
		}
		sb.append(SQL_VALUEAT_END);
		return sb.toString();
	}

	@Override
	public SqlType getSqlType() {
		// With a wrong argument count this returns Str instead of throwing as toSql does.
		if (args == null || args.size() != 2)
			return SqlType.Str;
		return args.get(1).getSqlType();
	}

	@Override
	public String getName() {
		return "valueAt"; //$NON-NLS-1$
	}
}
