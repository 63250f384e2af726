/*
 * Declares the today function with a Str result that is never rendered: every toSql call throws
 * SqlFunctionException with the unsupported-string message.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlToday extends SqlFunctionDef{

	@Override
	public String toSql() {
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING));
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Str;
	}

	@Override
	public String getName() {
		return "today";
	}
}
