/*
 * Builds a PostgreSQL expression for the mean of the non-null items of one list argument. Non-null
 * items are summed as double precision and divided by the count of non-null items, and the result
 * is NULL when every item is null. Three buffers grow in step, one item per loop pass, and are
 * joined at the end.
 */
package com.qualara.ae.sql.function.postgresql.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlMeanN extends SqlFunctionDef {
	private final String SQL_MEAN_N_START = "CASE WHEN ";
	private final String SQL_MEAN_N_ISNULL = "(%s) IS NULL";
	private final String SQL_MEAN_N_AND = " AND ";
	private final String SQL_MEAN_N_CASE = "CASE WHEN (%s) IS NULL THEN 0 ELSE (CAST(%s AS DOUBLE PRECISION)) END";
	private final String SQL_MEAN_N_CASE2 = "CASE WHEN (%s) IS NULL THEN 0 ELSE 1 END";
	private final String SQL_MEAN_N_ELSE = " THEN NULL ELSE ";
	private final String SQL_MEAN_N_LEFT = "( ";
	private final String SQL_MEAN_N_PLUS = " + ";
	private final String SQL_MEAN_N_RIGHT = " )";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1)
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		StringBuffer sb_case = new StringBuffer();
		StringBuffer sb_else = new StringBuffer();
		StringBuffer sb_divide = new StringBuffer();
		String listSet= args.get(0).toSql();
		// strip the enclosing brackets of the list argument and split it into its items
		String[] array = splitList(listSet.substring(1, listSet.length()-1));
		sb_case.append(SQL_MEAN_N_START);
		int len = array.length;
		for(int index=0; index<len; index++) {
			sb_case.append(String.format(SQL_MEAN_N_ISNULL, array[index]));
			sb_else.append(String.format(SQL_MEAN_N_CASE, array[index], array[index]));
			sb_divide.append(String.format(SQL_MEAN_N_CASE2, array[index]));
			// Separators go only between items, never after the last, so two items give exactly
			// one AND and one plus sign in each buffer.
			if(index!=len-1) {
				sb_case.append(SQL_MEAN_N_AND);
				sb_else.append(SQL_MEAN_N_PLUS);
				sb_divide.append(SQL_MEAN_N_PLUS);
			}
		}
		// The all-null guard keeps the divisor from reaching zero, because the ELSE branch runs
		// only when at least one item is non-null; for example, items 4 and NULL give (4.0 + 0) /
		// (1 + 0) = 4.
		sb_case.append(
				SQL_MEAN_N_ELSE).append(SQL_MEAN_N_LEFT).append(
						sb_else.toString()).append(SQL_MEAN_N_RIGHT).append(
								" / ").append(SQL_MEAN_N_LEFT).
								append(sb_divide.toString()).append(SQL_MEAN_N_RIGHT).
								append(" END");
		return sb_case.toString();
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}

	@Override
	public String getName() {
		return "meanN";
	}
}
