/*
 * Builds secondsDifference for SQL Server from two Time or Timestamp arguments and reports it as
 * Real. Every part is an integer, so the value is a whole number of seconds. toSql checks the
 * count, then the types, then renders both arguments into the template. Three arguments, or any
 * other count, throw a SqlFunctionException.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlSecondsDifference extends SqlFunctionDef {

	/**
	 * Hours weigh 3600 and minutes 60, each part taken as second argument minus first. For
	 * 23:59:50 then 00:00:10 this is (0 - 23) * 3600 + (0 - 59) * 60 + (10 - 50) = -86380, since
	 * no day wrap is applied here.
	 */
	private final String SQL_SECONDSDIFFERENCE = "(({fn HOUR(%s)} - {fn HOUR(%s)}) * 3600 + ({fn MINUTE(%s)} - {fn MINUTE(%s)}) * 60 + ({fn SECOND(%s)} - {fn SECOND(%s)}))";
	private final String SQL_SECONDSDIFFERENCE_ROLLOVER = "24 * 60 * 60 - (({fn HOUR(%s)} - {fn HOUR(%s)}) * 3600 + ({fn MINUTE(%s)} - {fn MINUTE(%s)}) * 60 + ({fn SECOND(%s)} - {fn SECOND(%s)}))";
	private final String SQL_SECONDSDIFFERENCE_CASE = "CASE WHEN (%s)";
	
	@Override
	public String toSql() {
		if (args != null && args.size()==2) {
			SqlArgumentDef.SqlType type0 = args.get(0).getSqlType();
			if (type0 == SqlArgumentDef.SqlType.Time || type0 == SqlArgumentDef.SqlType.Timestamp) {
			} else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{"Time|Timestamp",type0,"1"}));
			}
			SqlArgumentDef.SqlType type1 = args.get(1).getSqlType();
			if ((type1 == SqlArgumentDef.SqlType.Time)
				|| (type1 == SqlArgumentDef.SqlType.Timestamp)) {
			}else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{"Time|Timestamp",type1,"2"}));
			}
			String oneArg = args.get(0).toSql();
			String sndArg = args.get(1).toSql();
			// The six placeholders alternate second and first argument, so the argument order
			// fixes the sign.
			return String.format(SQL_SECONDSDIFFERENCE, sndArg,oneArg,sndArg,oneArg,sndArg,oneArg);
		} else if (args.size()==3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"secondsDifference(Time1, Time2, Rollover)","All Database"}));
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Real;
	}

	@Override
	public String getName() {
		return "secondsDifference";
	}

}
