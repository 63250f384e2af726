/*
 * Renders the timestamp function in Netezza SQL, choosing the form from the argument count. Two
 * arguments combine a date and a time, and six Int arguments build the value from year, month,
 * day, hour, minute and second parts. One or three arguments are rejected with
 * SqlFunctionException, and any other count makes toSql return null.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlTimeStamp extends SqlFunctionDef {
	
	/**
	 * Year, month and day are joined with dashes and normalized through to_date and to_char. The
	 * result is joined with a space to the colon-joined time and parsed with the YYYY-MM-DD
	 * HH24:MI:SS pattern.
	 */
	private final String SQL_TIMESTAMP_YMDHMS = "TO_TIMESTAMP(to_char((to_date(%s ||'-' || %s ||'-' || %s,'YYYY-MM-DD')),'YYYY-MM-DD') ||' ' || time(%s ||':' || %s || ':' || %s),'YYYY-MM-DD HH24:MI:SS')";
	private final String SQL_TIMESTAMP_DT = "TIMESTAMP(DATE(%s), TIME(%s))";
	
	@Override
	public String toSql() {
		if(args.size()==1){
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
		}else if (args.size() == 2) {	
				// The first argument supplies the date part and the second supplies the time part.
				return String.format(SQL_TIMESTAMP_DT, args.get(0).toSql(),args.get(1).toSql());
		}else if(args.size()==3){
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
		}else if (args.size() == 6){
			SqlType yearType= args.get(0).getSqlType();
            SqlType monthType = args.get(1).getSqlType();
            SqlType dayType = args.get(2).getSqlType();
            SqlType hourType = args.get(3).getSqlType();
            SqlType minType = args.get(4).getSqlType();
            SqlType secType = args.get(5).getSqlType();
            // If any of the six parts is not Int, the six-argument form is rejected as not
            // pushable.
            if(yearType != SqlType.Int || monthType != SqlType.Int || dayType != SqlType.Int || hourType != SqlType.Int || minType != SqlType.Int || secType != SqlType.Int){
            	throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,"tiemstamp","Netezza"));
            }else{
				return String.format(SQL_TIMESTAMP_YMDHMS, args.get(0).toSql(),args.get(1).toSql(), args.get(2).toSql(),args.get(3).toSql(), args.get(4).toSql(), args.get(5).toSql());
			}
		}
		else 
			return null;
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
