/*
 * Builds minutesDifference for SQL Server from two Time or Timestamp arguments, as a Real count of
 * minutes. toSql validates the count, then each argument's type, then renders both arguments into
 * the template. Three arguments, or any other count, throw a SqlFunctionException.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlMinutesDifference extends SqlFunctionDef {

	/**
	 * Hours are weighted by 60, minutes are added as they are, and seconds are multiplied by the
	 * fixed factor. Each part is second argument minus first. For 09:15:30 then 10:00:00 this is
	 * (1 * 60) + (0 - 15) + (-30 * 0.016666666666666667), about 44.5.
	 */
	private final String SQL_MINUTESDIFFERENCE = "(({fn HOUR(%s)} - {fn HOUR(%s)}) * 60) + ({fn MINUTE(%s)} - {fn MINUTE(%s)}) + (({fn SECOND(%s)} - {fn SECOND(%s)}) * 0.016666666666666667)";
	private final String SQL_MINUTESDIFFERENCE_ROLLOVER = "24.0 * 60.0  - (({fn HOUR(%s)} - {fn HOUR(%s)}) * 60) + ({fn MINUTE(%s)} - {fn MINUTE(%s)}) + (({fn SECOND(%s)} - {fn SECOND(%s)}) * 0.016666666666666667)";
	private final String SQL_MINUTESDIFFERENCE_CASE = "CASE WHEN (%s)";
	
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
			// The placeholders alternate second and first argument six times, so the sign of the
			// result depends on this order.
			return String.format(SQL_MINUTESDIFFERENCE, sndArg,oneArg,sndArg,oneArg,sndArg,oneArg);
		} else if (args.size()==3) {
			// The three-argument form is rejected with the pushback message rather than rendered.
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"minutesDifference(Time1, Time2, Rollover)","All Database"}));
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
		return "minutesDifference";
	}

}
