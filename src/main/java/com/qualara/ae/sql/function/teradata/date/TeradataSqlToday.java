/*
 * Registers today for Teradata only to refuse it, since toSql throws every time.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlToday extends SqlFunctionDef
{
	/**
	 * today() is not pushed back to Teradata; always throws.
	 */
	@Override
	public String toSql()
	{
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_STRING, new Object[0]));
	}

	@Override
	public SqlType getSqlType()
	{
		// Str is still reported as the result type, even though no SQL is produced.
		return SqlType.Str;
	}

	@Override
	public String getName()
	{
		return "today";
	}
}
