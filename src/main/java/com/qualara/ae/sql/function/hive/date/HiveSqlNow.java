/*
 * Renders now as Hive FROM_UNIXTIME(UNIX_TIMESTAMP()), which is the current time as a timestamp
 * string; it ignores any arguments and is typed Timestamp.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class HiveSqlNow extends SqlFunctionDef
{
	private final String SQL_NOW = "FROM_UNIXTIME(UNIX_TIMESTAMP())";
	public HiveSqlNow()
	{

	}

	@Override
	public String toSql()
	{
		return SQL_NOW;
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Timestamp;
	}
	
	@Override
	public String getName()
	{
		return "now";
	}
}
