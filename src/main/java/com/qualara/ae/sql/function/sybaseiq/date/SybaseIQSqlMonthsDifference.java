/*
 * Approximates the number of months between two dates or timestamps in Sybase IQ by taking a
 * whole-day difference and scaling it by a fixed factor; the result is Real. Both arguments are
 * type-checked before any SQL is generated.
 */
package com.qualara.ae.sql.function.sybaseiq.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * monthsDifference: Get the difference in months between two date or timestamp values.
 */
public class SybaseIQSqlMonthsDifference extends SqlFunctionDef {
	/**
	 * SQL definition for monthsDifference
	 */
	private final String SQL_MONTHSDIFFERENCE	= "(DAYS(DATE(%s), DATE(%s)) * 0.032854209445585216)";
	
	@Override
	public String toSql() {
		String result = null;
		if ((args != null) && (args.size() == 2)) {
			SqlType st0 = args.get(0).getSqlType();
			if ((st0 != SqlType.Date) && (st0 != SqlType.Timestamp)) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", st0, "1"));
			}
			
			SqlType st1 = args.get(1).getSqlType();
			if ((st1 != SqlType.Date) && (st1 != SqlType.Timestamp)) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", st1, "2"));
			}
			
			// The arguments keep their order, so the first one fills the first slot of DAYS.
			result = String.format(SQL_MONTHSDIFFERENCE, args.get(0).toSql(), args.get(1).toSql());			
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}
		
		return result;
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}
	
	@Override
	public String getName() {
		return "monthsDifference";
	}
}
