/*
 * Translates the hours function into a Sybase IQ HOUR call on its single argument, after checking
 * that the argument is a time or timestamp; the generated expression is reported as an integer.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Extract hour from time. 
 */
public class SybaseIQSqlHours extends SqlFunctionDef {
	
	/**
	 * hours(Time|Timestamp)
	 */
	private final String SQL_HOUR 		= "HOUR(%s)";
	
	@Override
	public String toSql() {
		String result = null;
		// A null list or any count other than exactly one raises INVALID_ARG_NUMBER instead of
		// producing SQL.
		if ((args != null) && (args.size() == 1)) {
			SqlType st = args.get(0).getSqlType();
			if ((st == SqlType.Time) || (st == SqlType.Timestamp)) {
				result = String.format(SQL_HOUR, args.get(0).toSql());
			} else {
				// The message gets the accepted types, the actual type and the 1-based argument
				// position.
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
		return "hours";
	}
}
