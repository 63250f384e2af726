/*
 * Renders Teradata SQL that pulls the month number out of one Date or Timestamp argument, returned
 * as Int. toSql checks the single argument's type and substitutes its SQL into integer arithmetic
 * on the date.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * The date function to extract the month from the specified timestamp.
 */
public class TeradataSqlMonth extends SqlFunctionDef{

	/**
	 * The value is cast to DATE and then to INTEGER, which Teradata stores as (year-1900)*10000 +
	 * month*100 + day. Adding 19000000 gives yyyymmdd, dividing by 100 drops the day, and MOD 100
	 * leaves the month. TITLE sets the column heading.
	 */
	private final String SQL_MONTH = "(((((%s)(DATE))(INTEGER)) + 19000000)/100 MOD 100(TITLE 'Month()'))";
	
	@Override
	public String toSql() {
		
		if ((null != args) && (args.size() == 1)) {	

			// The argument must be Date or Timestamp
			SqlArgumentDef.SqlType sqlType = args.get(0).getSqlType();
			if ( sqlType != SqlType.Date && sqlType != SqlType.Timestamp) {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, "Date|Timestamp", sqlType, "1"));
			}
			return String.format(SQL_MONTH, args.get(0).toSql());
		} else {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		}			
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

	@Override
	public String getName() {
		return "month";
	}

}
