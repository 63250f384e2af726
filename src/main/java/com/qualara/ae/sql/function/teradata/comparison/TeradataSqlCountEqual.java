/*
 * Generates a Teradata SQL expression that counts how many entries of a list argument equal a
 * first value. If either argument is typed Nothing, it returns that argument cast to INTEGER.
 * Otherwise an outer CASE gives NULL for a null value, and else it sums one CASE per list element
 * that yields 1 or 0.
 */
package com.qualara.ae.sql.function.teradata.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlCountEqual extends SqlFunctionDef {

	private static final String SQL_COUNTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
	private static final String SQL_COUNTEQUAL_SUB_CASE = " CASE WHEN (%s)=(%s) THEN 1 ELSE 0 END ";
	private static final String SQL_COUNTEQUAL_PLUS = " + ";
	private static final String SQL_COUNTEQUAL_END = " END ";
	private static final String SQL_COUNTEQUAL_NULL = "CAST(%s AS INTEGER)";
	
	@Override
	public String toSql() {

		if (this.args != null && this.args.size() == 2) {
			// The first argument is checked before the second, so when both are typed Nothing the
			// first one's SQL is the one cast.
			if (this.args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing)
				return String.format(SQL_COUNTEQUAL_NULL, this.args.get(0).toSql());
			else if (this.args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing)
				return String.format(SQL_COUNTEQUAL_NULL, this.args.get(1).toSql());
			
			StringBuffer sb = new StringBuffer();

			String firstArg = this.args.get(0).toSql();
			sb.append(String.format(SQL_COUNTEQUAL_MAIN_CASE, firstArg));

			String list = this.args.get(1).toSql(); // [a,b]
			// Expects the list SQL in the form "[a,b]". The outer characters are stripped and the
			// rest is split on commas outside brackets and quotes. For "[1,2]" this gives ["1","2"].
			String[] array = splitList(list.substring(1, list.length() - 1)); // [a][b]

			for (int i = 0; i < array.length; i++) {
				// The list element goes on the left and the value on the right. For value x and
				// "[1,2]" the result is " CASE WHEN (x) IS NULL THEN NULL ELSE  CASE WHEN (1)=(x)
				// THEN 1 ELSE 0 END  +  CASE WHEN (2)=(x) THEN 1 ELSE 0 END  END ". A null element
				// makes = unknown, so that element adds 0.
				sb.append(String.format(SQL_COUNTEQUAL_SUB_CASE, array[i], firstArg));
				if (i < array.length - 1)
					sb.append(SQL_COUNTEQUAL_PLUS);
			}
			sb.append(SQL_COUNTEQUAL_END);

			return sb.toString();

		} else {
			throw new SqlFunctionException(
					new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
		}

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
