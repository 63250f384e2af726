/*
 * Turns the seconds function into Sybase IQ SECOND on one time or timestamp argument and reports
 * an integer. A null argument list or any count other than one raises INVALID_ARG_NUMBER.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Extract seconds from time.
 */
public class SybaseIQSqlSeconds extends SqlFunctionDef {
	
	/**
	 * seconds(Time|Timestamp)
	 */
	private final String SQL_SECONDS 		= "SECOND(%s)";
	
	@Override
	public String toSql() {
		String result = null;
		if ((args != null) && (args.size() == 1)) {
			SqlType st = args.get(0).getSqlType();
			if ((st == SqlType.Time) || (st == SqlType.Timestamp)) {
				result = String.format(SQL_SECONDS, args.get(0).toSql());
			} else {
				// Date and non-temporal types fail here, with position 1 in the message.
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", st, "1"));
			}
		} else {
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
		return "seconds";
	}
}
