/*
 * Renders timeBefore as a strict Hive less-than between the first two arguments' SQL, so equal
 * times give false and the result is typed Bool.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlTimeBefore extends SqlFunctionDef
{
	private static String FORMATTER= "(%s < %s)";

	public HiveSqlTimeBefore()
	{

	}

	@Override
	public String toSql()
	{
		List<SqlArgumentDef> args = this.args;
		String t1 = args.get(0).toSql();
		String t2 = args.get(1).toSql();
		return String.format(FORMATTER, t1, t2);
	}

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Bool;
	}
	
	@Override
	public String getName()
	{
		return "timeBefore";
	}
}
