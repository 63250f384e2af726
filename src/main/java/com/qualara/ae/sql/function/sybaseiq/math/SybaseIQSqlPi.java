package com.qualara.ae.sql.function.sybaseiq.math;

import com.qualara.ae.sql.function.math.SqlPi;

/**
 * Emits the SQL PI() call; the argument list is never read.
 */
public class SybaseIQSqlPi extends SqlPi
{
	@Override
	public String toSql()
	{
		return "PI()";
	}
}
