/*
 * Declares milliseconds with an Int result, yet toSql always throws a SqlFunctionException that
 * reports MILLISECONDS(timestamp) as unsupported for Hive pushback, without looking at any
 * argument; getName and getSqlType still answer normally.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlMilliSeconds extends SqlFunctionDef
{
	public HiveSqlMilliSeconds()
	{}
	
	@Override
	public String toSql()
	{
		throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK,new Object[]{"MILLISECONDS(timestamp)","Hive"}));
	}
	
	@Override
	public String getName()
	{
		return "milliseconds";
	}
	
	@Override
	public SqlType getSqlType()
	{
		return SqlArgumentDef.SqlType.Int;
	}
}
