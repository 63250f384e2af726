/*
 * Builds a PostgreSQL CASE expression that yields the largest non-null item of one list argument,
 * or NULL when all items are null; the result is typed Real and named maxN.
 */
package com.qualara.ae.sql.function.postgresql.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlMaxN extends SqlFunctionDef {

	private final String SQL_MAX_N_START = "CASE";
	private final String SQL_MAX_N_WHEN = " WHEN (%s) IS NOT NULL";
	private final String SQL_MAX_N_AND = " AND ((%s) IS NULL OR (%s)>=(%s))";
	private final String SQL_MAX_N_THEN = " THEN (%s)";
	private final String SQL_MAX_N_END = " ELSE NULL END";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		StringBuffer sb = new StringBuffer();
		String listSet= args.get(0).toSql();
		// strip the enclosing brackets of the list argument and split it into its items
		String[] array = splitList(listSet.substring(1, listSet.length()-1));
		sb.append(SQL_MAX_N_START);
		// WHEN branches are tried in item order, so on a tie the earlier item wins.
		for(int i=0; i<array.length; i++) {
			sb.append(String.format(SQL_MAX_N_WHEN, array[i]));
			for (int j=i+1; j<array.length; j++) {
				// The arguments are ordered later item, current item, later item, so items a,b
				// give CASE WHEN (a) IS NOT NULL AND ((b) IS NULL OR (a)>=(b)) THEN (a) WHEN (b)
				// IS NOT NULL THEN (b) ELSE NULL END.
				sb.append(String.format(SQL_MAX_N_AND, array[j], array[i], array[j]));
			}
			sb.append(String.format(SQL_MAX_N_THEN, array[i]));
		}
		sb.append(SQL_MAX_N_END);
		return sb.toString();
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}

	@Override
	public String getName() {
		return "maxN";
	}
}
