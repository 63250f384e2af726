/*
 * Translates timeBefore into a parenthesized PostgreSQL less-than comparison of two Time or
 * Timestamp arguments, typed as Bool. Each argument's type is checked before any SQL is rendered.
 * A wrong type is reported with the expected types and its 1-based position.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlTimeBefore extends SqlFunctionDef {
	/**
	 * The first argument goes on the left, so the result is true only when it is strictly earlier
	 * than the second; equal values give false.
	 */
	private final String SQL_TIMEBEFORE = "(%s < %s)";
	@Override
	public String toSql() {
		if (args != null && args.size() == 2){
			SqlType type0 = args.get(0).getSqlType();
			if(type0 != SqlType.Time && type0 != SqlType.Timestamp){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Time|Timestamp", type0, "1" }));
			}
			SqlType type1 = args.get(1).getSqlType();
			if(type1 != SqlType.Time && type1 != SqlType.Timestamp){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Time|Timestamp", type1, "2" }));
			}
			return String.format(SQL_TIMEBEFORE, args.get(0).toSql(), args.get(1).toSql());
		}else{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {  }));
		}
		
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
