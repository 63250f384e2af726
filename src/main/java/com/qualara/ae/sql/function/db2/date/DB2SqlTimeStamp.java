/*
 * Renders a timestamp function call for DB2 only in its two-argument form, TIMESTAMP(first,
 * second). One, three and six arguments each throw a SqlFunctionException with a message specific
 * to that form, and any other count throws the invalid-argument-number message.
 */
package com.qualara.ae.sql.function.db2.date;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class DB2SqlTimeStamp extends SqlFunctionDef {

	private final String SQL_TIMESTAMP_YMDHMS = "TO_TIMESTAMP((VARCHAR(VARCHAR(%s) || '-' || VARCHAR(%s) || '-' || VARCHAR(%s)  "
			+ " || ' ' || VARCHAR(%s)  "
			+ " ||  ':' ||VARCHAR(%s) || ':'"
			+ " ||  VARCHAR(INT(%s)) "
			+ " || '.' || VARCHAR(INT(ROUND((%s -Floor(%s))*1000))) "
			+ ")), 'YYYY-MM-DD HH24:MI:SS.FF6')";

	private final String SQL_TIMESTAMP_DT = "TIMESTAMP(%s, %s)";
	@Override
	public String toSql() {
		// Branches go by argument count alone, and argument types are not checked, so the
		// two-argument form passes through whatever SQL its arguments produce.
		if (args.size() == 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
		}else if(args.size() == 2){
			return String.format(SQL_TIMESTAMP_DT, args.get(0).toSql(),args.get(1).toSql());
		}else if(args.size() == 3){
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
		}else if(args.size() == 6){
			// Six arguments are the year-to-second form, reported as not pushable to DB2 & DB2 for
			// zOS.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,"timestamp(Year, Month, Day, Hour, Minute, Second)","DB2 & DB2 for zOS"));	
		}else{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlType getSqlType() { 
		return SqlType.Timestamp;
	}

	@Override
	public String getName() {
		return "timestamp";
	}
}
