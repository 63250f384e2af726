/*
 * Computes the number of weeks between two Date or Timestamp arguments as a Real. Both argument
 * types are checked first, and a wrong type reports its position. Any count other than two throws.
 */
package com.qualara.ae.sql.function.postgresql.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlWeeksDifference extends SqlFunctionDef {
	/**
	 * Casting both sides to DATE drops the time of day. The whole-day difference is then
	 * multiplied by 1/7, so 14 days give 2.0 and 10 days give about 1.43.
	 */
	private final String SQL_WEEKSDIFFERENCE = "(CAST((%s:: DATE - %s:: DATE) AS INTEGER) * 0.142857142857142857)";	
	@Override
	public String toSql() {
		if(args != null && args.size() == 2){
			SqlType type0 = args.get(0).getSqlType();
			if(type0 != SqlType.Date && type0 != SqlType.Timestamp){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Date|Timestamp", type0, "1" }));
			}
			SqlType type1 = args.get(1).getSqlType();
			if(type1 != SqlType.Date && type1 != SqlType.Timestamp){
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Date|Timestamp", type1, "2" }));
			}
			// The second argument is the minuend, so the result is positive when the second date
			// is later than the first.
			return String.format(SQL_WEEKSDIFFERENCE, args.get(1).toSql(), args.get(0).toSql());
		}else{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {  }));
		}
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Real;
	}

	@Override
	public String getName() {
		return "weeksDifference";
	}

}
