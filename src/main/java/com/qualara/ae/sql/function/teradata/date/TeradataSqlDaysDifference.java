/*
 * Produces the whole-day difference between two Date or Timestamp arguments as a Teradata INTEGER.
 * It first checks that there are exactly two arguments and that each one has an accepted type.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlDaysDifference extends SqlFunctionDef {

	private final String SQL_DAYSDIFFERENCE = "CAST((CAST(%s AS DATE) - CAST(%s AS DATE)) AS INTEGER)";

	@Override
	public String toSql() {
		if (args == null || args.size() != 2) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlType type0 = args.get(0).getSqlType();
			if (!(type0 == SqlArgumentDef.SqlType.Date || type0 == SqlArgumentDef.SqlType.Timestamp)) {

				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						type0, "1"));
			}
			SqlType type1 = args.get(1).getSqlType();
			if (!(type1 == SqlArgumentDef.SqlType.Date || type1 == SqlArgumentDef.SqlType.Timestamp)) {

				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						type1, "2"));
			}
			// The arguments are inserted in swapped order, so the result is the second minus the
			// first. For example, if argument 1 is 10 days after some day and argument 2 is 15
			// days after it, the result is 5. The DATE casts drop the time of day, so two
			// timestamps on the same day give 0.
			return String.format(SQL_DAYSDIFFERENCE, args.get(1).toSql(), args.get(0).toSql());
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "daysDifference";
	}

}
