/*
 * Renders a SQL CASE expression giving the zero-based position of the last non-null element in a
 * list argument, or -1 when all are null. The result is typed Int.
 */
package com.qualara.ae.sql.function.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlLastNonNullIndex extends SqlFunctionDef {

	private static String CASE = "CASE";
	private static String WHEN = " WHEN (%s) IS NOT NULL THEN ";
	private static String ELSEEND = " ELSE -1 END";
	private static String SQL_NULL_LIST = "CAST(%s AS INTEGER)";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		// A list typed as Nothing is rendered as a CAST to INTEGER rather than split.
		if (args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing) {
			return String.format(SQL_NULL_LIST, args.get(0).toSql());
		}
		StringBuilder sb = new StringBuilder();
		String listSet = args.get(0).toSql();
		sb.append(CASE);
		String[] values = splitList(listSet.substring(1, listSet.length() - 1));
		// Branches are emitted from the highest index down because CASE takes the first true WHEN,
		// so [a, b] gives CASE WHEN (b) IS NOT NULL THEN 1 WHEN (a) IS NOT NULL THEN 0 ELSE -1
		// END.
		for (int i = values.length - 1; i >= 0; i--) {
			sb.append(String.format(WHEN, values[i])).append(i);
		}
		sb.append(ELSEEND);
		return sb.toString();
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlType.Int;
	}

	@Override
	public String getName() {
		return "lastNonNullIndex";
	}
}
