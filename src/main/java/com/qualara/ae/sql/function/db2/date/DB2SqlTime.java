/*
 * Translates a time function call into DB2 SQL, succeeding only for a single timestamp argument,
 * which becomes TIME(arg); every other argument shape ends in a SqlFunctionException whose message
 * is chosen by argument count and type.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlTime extends SqlFunctionDef {

	private final String SQL_TIME_HMS = "TIME(TO_TIMESTAMP(VARCHAR(VARCHAR('1970-01-01') || ' ' || VARCHAR(%s) || ':' || VARCHAR(%s) || ':' || VARCHAR(INT(%s)) || '.' || VARCHAR(INT(ROUND((%s -Floor(%s))*1000)))),'YYYY-MM-DD HH24:MI:SS.FF6'))";
	private final String SQL_TIME_TIMESTEMP = "TIME(%s)";

	@Override
	public String toSql() {
		
		// Numeric types are checked before Timestamp so they get the number-specific message
		// rather than the generic invalid-type one.
		if(args.size() == 1){
			if (args.get(0).getSqlType()==SqlType.Int || args.get(0).getSqlType()==SqlType.Real  || args.get(0).getSqlType()==SqlType.Num) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
			}
			if(args.get(0).getSqlType()==SqlType.Timestamp){
				return String.format(SQL_TIME_TIMESTEMP,  args.get(0).toSql());
			}
			
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
		}
		
		// The three-argument hour, minute, second form is never rendered: all-string arguments get
		// the string message, and any other mix gets the pushback message naming the function and
		// target databases.
		if( args.size() == 3){
			if (args.get(0).getSqlType()==SqlType.Str && args.get(1).getSqlType()==SqlType.Str && args.get(2).getSqlType()==SqlType.Str) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
			}
			throw new SqlFunctionException(new LocMsg( SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,"time(Hour, Minute, Second)","DB2 & DB2 for zOS"));
		}
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Time;
	}

	@Override
	public String getName() {
		return "time";
	}
}
