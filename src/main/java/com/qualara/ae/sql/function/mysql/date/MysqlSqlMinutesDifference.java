/*
 * Renders minutesDifference for MySQL as second argument minus first, taken from their hour,
 * minute and second fields and expressed in minutes, reported as Real.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

public class MysqlSqlMinutesDifference extends SqlFunctionDef {
	/**
	 * The format slots alternate second argument, then first; from 10:00:30 to 11:15:00 this gives
	 * 60 + 15 - 0.5 = 74.5.
	 */
	private static String FORMATTER_NORMAL ="(HOUR(%s) -  HOUR(%s)) * 60 + (MINUTE(%s) -  MINUTE(%s))  + ((SECOND(%s) -  SECOND(%s)) * 0.016666666666666667)";  //1/60

	@Override
	public String toSql() {
		List<SqlArgumentDef> args = this.args;
		//***************************Only 2 argument supported***********************
		if(args.size()==3 && args.size()==3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "minutesDifference(Time1, Time2, Rollover)", "All Database"));
		}
		// Fewer than two arguments makes args.get(1) throw.
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();
		return String.format(FORMATTER_NORMAL,  value1, value0, value1, value0, value1, value0);
	}

	@Override
	public String getName() {
		return "minutesDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
