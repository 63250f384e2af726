/*
 * Produces the day-of-month of one Date or Timestamp argument as Teradata SQL returning an Int.
 * Any other argument count or type throws.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlDay extends SqlFunctionDef {

	
	/**
	 * The value is cast to DATE and then to its INTEGER form, an offset is added, and MOD 100
	 * keeps the last two digits. The TITLE clause only sets the column heading Teradata reports.
	 */
	private final String SQL_DAY = " (((((%s)(DATE))(INTEGER)) + 19000000) MOD 100(TITLE 'DayOfMonth()'))";

	
	@Override
	public String toSql() {
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}else {
			SqlType type = args.get(0).getSqlType();
			if (!(type == SqlArgumentDef.SqlType.Date || type == SqlArgumentDef.SqlType.Timestamp)) {

				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp",
						type, "1"));
			}
			return String.format(SQL_DAY, args.get(0).toSql());
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "day";
	}

}
