/*
 * Maps milliseconds onto Sybase IQ DATEPART with the MILLISECOND part. It accepts one time or
 * timestamp argument and declares an integer result, and a wrong argument count or type raises
 * SqlFunctionException before any SQL is formatted.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Extract milliseconds from time.
 */
public class SybaseIQSqlMilliseconds extends SqlFunctionDef {
	
	/**
	 * milliseconds(Time|Timestamp)
	 */
	private final String SQL_MILLISECONDS 	= "DATEPART(MILLISECOND, %s)";

	@Override
	public String toSql() {
		String result = null;
		if ((args != null) && (args.size() == 1)) {
			SqlType st = args.get(0).getSqlType();
			if ((st == SqlType.Time) || (st == SqlType.Timestamp)) {
				// The argument's own SQL is spliced in unchanged, so a column reference or a
				// nested function becomes the DATEPART operand.
				result = String.format(SQL_MILLISECONDS, args.get(0).toSql());
			} else {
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
		return "milliseconds";
	}
}
