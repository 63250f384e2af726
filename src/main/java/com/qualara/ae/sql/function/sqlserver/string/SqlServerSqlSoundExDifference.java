/*
 * Emits SQL Server's soundex comparison as the ODBC escape {fn DIFFERENCE(a, b)} from the first
 * two arguments in their given order; DIFFERENCE yields an integer from 0 to 4.
 */
package com.qualara.ae.sql.function.sqlserver.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class SqlServerSqlSoundExDifference extends SqlFunctionDef
{
	private static final String SQL_SOUNDEXDIFFERENCE = "{fn DIFFERENCE(%s, %s)}";

	@Override
	public String toSql()
	{
		return String.format(SQL_SOUNDEXDIFFERENCE,args.get(0).toSql(),args.get(1).toSql());
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}

	@Override
	public String getName()
	{
		return "soundExDifference";
	}
}
