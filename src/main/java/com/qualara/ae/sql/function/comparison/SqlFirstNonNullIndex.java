/*
 * Renders a SQL CASE expression that yields the zero-based position of the first non-null element
 * in a list argument, or -1 when every element is null. The earliest non-null element wins because
 * each element becomes one WHEN branch, tested in list order.
 */
package com.qualara.ae.sql.function.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlFirstNonNullIndex extends SqlFunctionDef {

	private static String CASE = "CASE";
	private static String WHEN = " WHEN (%s) IS NOT NULL THEN ";
	private static String ELSEEND = " ELSE -1 END";
	private static String SQL_NULL_LIST = "CAST(%s AS INTEGER)";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// A list argument typed as Nothing is not split; it is cast to INTEGER instead.
		if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing) {
			return String.format(SQL_NULL_LIST, args.get(0).toSql());
		}
		StringBuilder sb = new StringBuilder();
		String listSet = args.get(0).toSql();
		sb.append(CASE);
		// The list's SQL comes wrapped in one bracket at each end, and only the inner text is
		// split.
		Object[] values = splitList(listSet.substring(1, listSet.length() - 1));
		for (int i = 0; i < values.length; i++) {
			sb.append(WHEN).append(i).append(" ");
		}
		sb.append(ELSEEND);
		// Each %s in the built pattern takes one element in turn, so [a, b] gives CASE WHEN (a) IS
		// NOT NULL THEN 0 WHEN (b) IS NOT NULL THEN 1 ELSE -1 END.
		return String.format(sb.toString(), values);
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "firstNonNullIndex";
	}
}
