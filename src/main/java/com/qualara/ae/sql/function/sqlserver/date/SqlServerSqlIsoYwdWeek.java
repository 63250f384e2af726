/*
 * Renders isoYwdWeek as a SQL Server DATEPART call with ISO_WEEK over one Date or Timestamp
 * argument, reporting an Int.
 */
package com.qualara.ae.sql.function.sqlserver.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class SqlServerSqlIsoYwdWeek extends SqlFunctionDef {
	
	private static String FORMATTER = " DATEPART(ISO_WEEK,%s) ";

	@Override
	public String toSql() {
		// A null list or any count other than one throws before the type is read, so get(0) below
		// always has an element.
		if (args == null || args.size() != 1) {
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
		} else {
			SqlArgumentDef.SqlType type0 = args.get(0).getSqlType();
			if (type0 == SqlArgumentDef.SqlType.Date || type0 == SqlArgumentDef.SqlType.Timestamp) {
			} else {
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,new Object[]{"Date|Timestamp",type0,"1"}));
			}
		}
		// The template pads the call with a space on each side.
		return String.format(FORMATTER, args.get(0).toSql());
	}

	@Override
	public String getName() {
		return "isoYwdWeek";
	}

	@Override
	public SqlArgumentDef.SqlType getSqlType() {
		return SqlArgumentDef.SqlType.Int;
	}

}
