/*
 * Renders secondsDifference for MySQL as second argument minus first, computed in whole seconds
 * from their hour, minute and second fields and reported as Real. Exactly three arguments are
 * rejected.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

import java.util.List;

public class MysqlSqlSecondsDifference extends SqlFunctionDef {

	/**
	 * The slots alternate second argument, then first; from 10:00:30 to 11:15:00 this gives 3600 +
	 * 900 - 30 = 4470.
	 */
	private static String FORMATTER_NORMAL ="(((HOUR(%s) -  HOUR(%s)) * 3600 + (MINUTE(%s) -  MINUTE(%s)) * 60 + (SECOND(%s) -  SECOND(%s))))";

	@Override
	public String toSql() {

		List<SqlArgumentDef> args = this.args;
		//***************************Only 2 argument supported***********************
		if(args.size()==3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "secondsDifference(Time1, Time2, Rollover)", "All Database"));
		}
		// With fewer than two arguments, the get of index 1 throws.
		String value0 = args.get(0).toSql();
		String value1 = args.get(1).toSql();
		return String.format(FORMATTER_NORMAL,  value1, value0, value1, value0, value1, value0);
	}

	@Override
	public String getName() {
		return "secondsDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
