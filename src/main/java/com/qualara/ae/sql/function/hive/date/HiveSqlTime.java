/*
 * Declares time with a Time result, but has no Hive translation: toSql always throws a
 * SqlFunctionException that names time as unsupported for Hive pushback, whatever the arguments.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlTime extends SqlFunctionDef
{
	public HiveSqlTime()
	{

	}

	@Override
	public String toSql()
	{
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"time","Hive"})); 
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Time;
	}
	
	@Override
	public String getName()
	{
		return "time";
	}
}
