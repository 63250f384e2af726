/*
 * Declares the hoursDifference function for MySQL with its name and a Real result type, but toSql
 * never produces SQL. Every call throws a SqlFunctionException reporting that pushback is
 * unsupported.
 */
package com.qualara.ae.sql.function.mysql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class MysqlSqlHoursDifference extends SqlFunctionDef {
	private static String FORMATTER_NORMAL ="(HOUR(%s) - HOUR(%s))"
			                             + "+ ((MINUTE(%s) - MINUTE(%s)) * 0.016666666666666667)" //1/60
			                             + "+ ((SECOND(%s) - SECOND(%s)) * 0.000277777777777778)"; //1/3600

	/**
	 * The error names the signature hoursDifference(Time1, Time2) and "All Database" as the
	 * unsupported target, whatever the arguments are.
	 */
	@Override
	public String toSql() {
		// pushback is never supported for this function
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "hoursDifference(Time1, Time2)", "All Database"));
	}

	@Override
	public String getName() {
		return "hoursDifference";
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

}
