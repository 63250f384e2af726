/*
 * Renders the month function as Sybase IQ MONTH over one date or timestamp argument and reports an
 * integer result. Unlike the time-part functions, this one accepts Date and rejects Time.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Extract month from date or timestamp. 
 */
public class SybaseIQSqlMonth extends SqlFunctionDef {
	
	/**
	 * month(date|timestamp)
	 */
	private final String SQL_MONTH 			= "MONTH(%s)";
	
	@Override
	public String toSql() {
		String result = null;
		if ((args != null) && (args.size() == 1)) {
			SqlType st = args.get(0).getSqlType();
			if ((st == SqlType.Date) || (st == SqlType.Timestamp)) {
				result = String.format(SQL_MONTH, args.get(0).toSql());
			} else {
				// The error names "Date|Timestamp" as the expected types, then the actual type and
				// position 1.
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", st, "1"));
			}
		} else {
			// Zero arguments, two or more arguments, or a null list all end here.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}

		return result;
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}
	
	@Override
	public String getName() {
		return "month";
	}
}
