/*
 * Renders the time function in Netezza SQL. Three arguments are joined with colons inside TIME(),
 * and any other count wraps the first argument in TIME(). Some argument types are rejected with
 * SqlFunctionException instead of being rendered.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlTime extends SqlFunctionDef {

	private final String SQL_TIME_HMS = "TIME(%s ||':' || %s || ':' || %s)";
	private final String SQL_TIME_TIMESTEMP = "TIME(%s)";

	@Override
	public String toSql() {
		if(args.size()==3){
			// Only the case where all three arguments are Str is rejected. Mixed types are
			// concatenated as rendered.
			if(args.get(0).getSqlType()==SqlType.Str && args.get(1).getSqlType()==SqlType.Str && args.get(2).getSqlType()==SqlType.Str ){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
			}
			else{
				return String.format(SQL_TIME_HMS, args.get(0).toSql(),args.get(1).toSql(), args.get(2).toSql());
			}
		}else {
			// Numeric first arguments (Num, Real or Int) cannot be converted by TIME() here and
			// are refused.
			if(args.get(0).getSqlType()==SqlType.Num || args.get(0).getSqlType()==SqlType.Real || args.get(0).getSqlType()==SqlType.Int){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_NUMBER));
			}
			else{
				return String.format(SQL_TIME_TIMESTEMP, args.get(0).toSql());
			}
		}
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
