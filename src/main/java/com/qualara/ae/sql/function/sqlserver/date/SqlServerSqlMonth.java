/*
 * Renders month as the escape-syntax MONTH function over one Date or Timestamp argument, reporting
 * an Int.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlMonth extends SqlFunctionDef {
	
	private final String SQL_MONTH = "{fn MONTH(%s)}";

	@Override
	public String toSql() {
		// A null list or any count other than one throws before get(0), so the type check always
		// has an element to read.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType type0 = args.get(0).getSqlType();
			// Only Date or Timestamp passes, and Time is refused here, unlike the time-part
			// functions. Anything else throws with position "1".
			if (type0 == SqlArgumentDef.SqlType.Date || type0 == SqlArgumentDef.SqlType.Timestamp) {
			} else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{"Date|Timestamp",type0,"1"}));
			}
		}
		String dateValue = args.get(0).toSql();
		return String.format(SQL_MONTH, dateValue);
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
