/*
 * Produces Teradata SQL for the year of one Date or Timestamp argument. It does this by arithmetic
 * on Teradata's integer form of a DATE rather than by EXTRACT, and the result is reported as Int.
 */
package com.qualara.ae.sql.function.teradata.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class TeradataSqlYear extends SqlFunctionDef
{
	/**
	 * Teradata stores a DATE as (year - 1900) * 10000 + month * 100 + day, so adding 19000000
	 * gives yyyymmdd and integer division by 10000 leaves the year. TITLE sets the column heading.
	 */
	private final String SQL_YEAR = "(((((%s)(DATE))(INTEGER)) + 19000000)/10000(TITLE 'Year()'))";

	@Override
	public String toSql()
	{
		if (args != null && args.size() == 1)
		{
			SqlType type = args.get(0).getSqlType();

			if (type != SqlType.Date && type != SqlType.Timestamp)
			{
				throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[] { "Date|Timestamp", type, "1" }));
			}

			return String.format(SQL_YEAR, args.get(0).toSql());
		}
		else
		{
			throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[0]));
		}
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}

	@Override
	public String getName()
	{
		return "year";
	}
}
