/*
 * Builds a PostgreSQL expression that sums the non-null items of one list argument as double
 * precision, and returns NULL rather than zero when every item is null. One buffer collects the
 * all-null test joined by AND; the other collects the per-item terms joined by plus.
 */
package com.qualara.ae.sql.function.postgresql.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlSumN extends SqlFunctionDef {
	private final String SQL_SUM_N_START = "CASE WHEN ";
	private final String SQL_SUM_N_ISNULL = "(%s) IS NULL";
	private final String SQL_SUM_N_AND = " AND ";
	private final String SQL_SUM_N_CASE = "CASE WHEN (%s) IS NULL THEN 0 ELSE (CAST(%s AS DOUBLE PRECISION)) END";
	private final String SQL_SUM_N_ELSE = " THEN NULL ELSE ";
	private final String SQL_SUM_N_LEFT = "( ";
	private final String SQL_SUM_N_PLUS = " + ";
	private final String SQL_SUM_N_RIGHT = " )";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		StringBuffer sb_case = new StringBuffer();
		StringBuffer sb_else = new StringBuffer();
		String listSet= args.get(0).toSql();
		// strip the enclosing brackets of the list argument and split it into its items
		String[] array = splitList(listSet.substring(1, listSet.length()-1));
		sb_case.append(SQL_SUM_N_START);
		int len = array.length;
		for(int index=0; index<len; index++) {
			sb_case.append(String.format(SQL_SUM_N_ISNULL, array[index]));
			// Each null item contributes 0, so items 2 and NULL sum to 2.0 instead of making the
			// whole sum NULL.
			sb_else.append(String.format(SQL_SUM_N_CASE, array[index], array[index]));
			if(index!=len-1) {
				sb_case.append(SQL_SUM_N_AND);
				sb_else.append(SQL_SUM_N_PLUS);
			}
		}
		// The result has the shape CASE WHEN all-null test THEN NULL ELSE ( term + term ... ) END.
		sb_case.append(
				SQL_SUM_N_ELSE).append(SQL_SUM_N_LEFT).append(
						sb_else.toString()).append(SQL_SUM_N_RIGHT).append(
								" END");
		return sb_case.toString();
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}

	@Override
	public String getName() {
		return "sumN";
	}
}
