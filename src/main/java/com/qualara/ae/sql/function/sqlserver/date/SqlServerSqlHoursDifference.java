/*
 * Builds the SQL Server text for hoursDifference from two Time or Timestamp arguments and reports
 * it as Real. toSql checks the argument count, then each argument's type, and only then renders
 * both arguments into the template. Three arguments, or any other count, end in a
 * SqlFunctionException.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlHoursDifference extends SqlFunctionDef {

	/**
	 * Each part is taken as the second argument minus the first. Minute and second gaps are
	 * multiplied by their fixed factors. For 08:00:00 then 10:30:00 this is (10 - 8) + (30 - 0) *
	 * 0.016666666666666667, about 2.5.
	 */
	private final String SQL_HOURSDIFFERENCE = "({fn HOUR(%s)} - {fn HOUR(%s)}) + (({fn MINUTE(%s)} - {fn MINUTE(%s)}) * 0.016666666666666667) + (({fn SECOND(%s)} - {fn SECOND(%s)}) * 0.000277777777777778)";
	private final String SQL_HOURSDIFFERENCE_ROLLOVER = "24.0  - ({fn HOUR(%s)} - {fn HOUR(%s)}) + (({fn MINUTE(%s)} - {fn MINUTE(%s)}) * 0.016666666666666667) + (({fn SECOND(%s)} - {fn SECOND(%s)}) * 0.000277777777777778)";
	private final String SQL_HOURSDIFFERENCE_CASE = "CASE WHEN (%s)";
	
	@Override
	public String toSql() {
		if (args != null && args.size()==2) {
			SqlArgumentDef.SqlType type0 = args.get(0).getSqlType();
			// The empty branch means Time or Timestamp passes. Any other type throws with the
			// accepted types and position "1".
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
			// The six placeholders alternate second and first argument, so swapping the order here
			// flips the sign of every result.
			return String.format(SQL_HOURSDIFFERENCE, sndArg,oneArg,sndArg,oneArg,sndArg,oneArg);
		} else if (args.size()==3) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"hoursDifference(Time1, Time2, Rollover)","All Database"}));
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
		return "hoursDifference";
	}

}
