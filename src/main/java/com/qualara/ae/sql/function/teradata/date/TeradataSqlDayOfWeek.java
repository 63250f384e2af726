/*
 * Computes a day-of-week number from 1 to 7 for one Date or Timestamp argument. It counts days
 * from a fixed reference date and reduces that count modulo 7.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlDayOfWeek extends SqlFunctionDef {

	/**
	 * Write d for the days after the reference. Then d = 0 gives (13) MOD 7 + 1 = 7 and d = 1
	 * gives 1. The added 13 keeps the MOD operand positive for earlier dates, so d = -1 gives 6.
	 */
	private final String SQL_DAYOFWEEK = "((13 + (CAST(%s AS DATE) - DATE '2007-01-06') - (CAST(((CAST(%s AS DATE) - DATE '2007-01-06')*0.142857142857142857) AS INTEGER)*7)) MOD 7 + 1)";

	@Override
	public String toSql() {
		if(args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}else {
			SqlType type = args.get(0).getSqlType();
			if (!(type == SqlArgumentDef.SqlType.Date || type == SqlArgumentDef.SqlType.Timestamp)) {

				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						type, "1"));
			}
			return String.format(SQL_DAYOFWEEK, args.get(0).toSql(),args.get(0).toSql());
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "dayOfWeek";
	}

}
