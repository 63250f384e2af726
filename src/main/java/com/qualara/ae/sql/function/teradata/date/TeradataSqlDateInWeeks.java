/*
 * Yields a Real for dateInWeeks by taking the same day count from the fixed date as dateInDays and
 * scaling it by a constant factor. Only a single Date or Timestamp argument is accepted.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlDateInWeeks extends SqlFunctionDef {

	/**
	 * For example, 14 days after the fixed date gives about 2.0 and 10 days gives about 1.43. The
	 * result is Real and is not rounded to whole weeks.
	 */
	private final String SQL_DATEINWEEKS = "((CAST (%s AS DATE) - DATE '1970-01-01') * 0.142857142857142857)";

	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlType type = args.get(0).getSqlType();
			if (!(type == SqlArgumentDef.SqlType.Date || type == SqlArgumentDef.SqlType.Timestamp)) {

				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						type, "1"));
			}
			return String.format(SQL_DATEINWEEKS, args.get(0).toSql());
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}

	@Override
	public String getName() {
		return "dateInWeeks";
	}

}
