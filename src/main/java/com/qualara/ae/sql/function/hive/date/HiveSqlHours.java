/*
 * Maps hours to Hive's HOUR function on the first argument's SQL, which returns the hour of day as
 * an Int.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

//HOUR(std timestamp) : int Date in format of "YYYY-MM-DD HH:mm:ss"
public class HiveSqlHours extends SqlFunctionDef
{
	private static String FORMATTER = "HOUR(%s)";
	
	public HiveSqlHours()
	{
	}
	
	@Override
    public String toSql()
    {
            // Only the first argument is rendered, with no count or type check.
            List<SqlArgumentDef> args = this.args;
            String d1 = args.get(0).toSql();
            return String.format(FORMATTER, d1);
    }

	@Override
	public SqlType getSqlType()
	{
		return SqlType.Int;
	}
	
	@Override
	public String getName()
	{
		return "hours";
	}
}
