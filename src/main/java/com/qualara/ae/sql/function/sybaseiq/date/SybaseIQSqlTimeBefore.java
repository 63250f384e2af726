/*
 * Compiles timeBefore into a plain SQL less-than comparison between two time or timestamp
 * expressions, typed Bool. The arguments are checked in order, so an invalid first argument is
 * reported before the second one is examined.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * timeBefore(Time , Time): - return if the firstTime is LessThan secondTime.
 * If either input value is not a time or timestamp value,
 * an error will occur. 
 */
public class SybaseIQSqlTimeBefore extends SqlFunctionDef {
	/**
	 * timeBefore(Time , Time)
	 */
	private final String SQL_TIMEBEFORE 	= "(%s < %s)";
	
	@Override
	public String toSql() {
		String result = null;
		// A null list or any count other than two gives INVALID_ARG_NUMBER.
		if ((args != null) && (args.size() == 2)) {
			SqlType st0 = args.get(0).getSqlType();
			if ((st0 != SqlType.Time) && (st0 != SqlType.Timestamp)) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", st0, "1"));
			}
			
			SqlType st1 = args.get(1).getSqlType();
			if ((st1 != SqlType.Time) && (st1 != SqlType.Timestamp)) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Time|Timestamp", st1, "2"));
			}

			// The first argument sits on the left of <, so the expression is true when the first
			// value is earlier. The checks allow a Time to be paired with a Timestamp, and the
			// database then decides how they compare.
			result = String.format(SQL_TIMEBEFORE, args.get(0).toSql(), args.get(1).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		return result;
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Bool;
	}
	
	@Override
	public String getName() {
		return "timeBefore";
	}
}
