/*
 * Translates the date function into Netezza SQL in two forms, chosen by argument count. With one
 * argument, the value is wrapped in DATE(), but numeric, real and integer arguments are rejected.
 * Otherwise the first three arguments are read as year, month and day, joined with dashes and
 * parsed by TO_DATE, with NULL when any part is NULL. That form is rejected only when all three
 * parts are strings.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * This class is to implement date(year,month,day) and date() clementine
 * functions in Netezza SQL.
 *
 */
public class NetezzaSqlDate extends SqlFunctionDef {
	private final String SQL_DATE_TIMESTEMP = "DATE(%s)";
	/**
	 * Each part appears twice, first in the NULL checks and then in the concatenation; e.g. 2020,
	 * 5 and 7 give TO_DATE(2020 || '-' || 5 || '-' || 7,'YYYY-MM-DD').
	 */
	private final String SQL_DATE_YEAR_MONTH_DAY = "CASE WHEN (%s IS NULL or  %s IS NULL or %s IS NULL  ) THEN NULL "
			+ "ELSE (TO_DATE(%s || '-' ||  %s || '-' || %s,'YYYY-MM-DD') ) END ";

	@Override
	public String toSql() {
		String returnStr = "";
		if (args.size() == 1) {
			if ((args.get(0).getSqlType() == SqlType.Num)
					|| (args.get(0).getSqlType() == SqlType.Real)
					|| (args.get(0).getSqlType() == SqlType.Int)) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
			} else {
				returnStr = String.format(SQL_DATE_TIMESTEMP, args.get(0)
						.toSql());
				return returnStr;
			}
		} else {
			if ((args.get(0).getSqlType() == SqlType.Str)
					&& (args.get(1).getSqlType() == SqlType.Str)
					&& (args.get(2).getSqlType() == SqlType.Str)) {
				throw new SqlFunctionException(new LocMsg(
						SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
			} else {
				String yearString = args.get(0).toSql();
				String monthString = args.get(1).toSql();
				String dayString = args.get(2).toSql();
				returnStr = String.format(SQL_DATE_YEAR_MONTH_DAY, yearString,
						monthString, dayString, yearString, monthString,
						dayString);
				return returnStr;
			}
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Date;
	}

	@Override
	public String getName() {
		return "date";
	}
}
