/*
 * Builds Teradata SQL for the months between two Date or Timestamp arguments as a Real. Both
 * arguments are type-checked and then substituted into a day-count template; any other argument
 * count throws.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The Dense function to return time difference between two supplied times in
 * months
 */
public class TeradataSqlMonthsDifference extends SqlFunctionDef {

	// Difference in days divided by (365.25/12)
	private final String SQL_MONTHDIFFERENCE = "(CAST((CAST(%s AS DATE) - CAST(%s AS DATE)) AS INTEGER) * 0.032854209445585216)";

	@Override
	public String toSql() {
		if ((null != args) && (args.size() == 2)) {

			// Both arguments must be Date or Timestamp
			SqlArgumentDef.SqlType sqlTypeOne = args.get(0).getSqlType();
			if (sqlTypeOne != SqlArgumentDef.SqlType.Date && sqlTypeOne != SqlArgumentDef.SqlType.Timestamp) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						sqlTypeOne, "1"));
			}
			SqlArgumentDef.SqlType sqlTypeTwo = args.get(1).getSqlType();
			if (sqlTypeTwo != SqlArgumentDef.SqlType.Date && sqlTypeTwo != SqlArgumentDef.SqlType.Timestamp) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						sqlTypeTwo, "2"));
			}

			// The second argument is substituted first, so the result is argument two minus
			// argument one. Both are cast to DATE, so a Timestamp's time of day is ignored. Dates
			// 730 days apart give 730 * 0.032854… ≈ 23.98 months, and the sign follows which date
			// is later.
			return String.format(SQL_MONTHDIFFERENCE, args.get(1).toSql(), args.get(0).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}

	@Override
	public String getName() {
		return "monthsDifference";
	}
}
