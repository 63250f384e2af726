/*
 * Declares the milliseconds function for Netezza with an integer result type, but gives no
 * translation. Every call to toSql throws SqlFunctionException, reporting that
 * MILLISECONDS(timestamp) cannot be pushed back to Netezza, whatever the arguments.
 */
package com.qualara.ae.sql.function.netezza.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * This class implements the millisecond() and milliseconds() clementine
 * function in Netezza SQL.
 * 
 */
public class NetezzaSqlMilliSeconds extends SqlFunctionDef {

	@Override
	public String getName() {
		return "milliseconds";
	}

	@Override
	public String toSql() {
		throw new SqlFunctionException(new LocMsg(
				SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,
				"MILLISECONDS(timestamp)", "Netezza"));
	}

	@Override
	public SqlType getSqlType() {
		return SqlType.Int;
	}
}
