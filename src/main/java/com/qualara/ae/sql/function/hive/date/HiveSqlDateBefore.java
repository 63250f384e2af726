/*
 * Renders dateBefore as a strict Hive less-than between the first two arguments, so equal dates
 * give false; each operand is wrapped in its own parentheses so compound argument expressions stay
 * intact inside the comparison.
 */
package com.qualara.ae.sql.function.hive.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class HiveSqlDateBefore extends SqlFunctionDef
{
    private static String FORMATTER= "((%s) < (%s))";

    public HiveSqlDateBefore()
    {}

    @Override
    public String toSql()
    {
        // Only the first two arguments are read, and any further ones are ignored.
        List<SqlArgumentDef> args = this.args;
        String d1 = args.get(0).toSql();
		String d2 = args.get(1).toSql() ;                      
		return String.format(FORMATTER,d1, d2);        		        
    }
    
    @Override
	public SqlType getSqlType()
	{
		return SqlType.Bool;
	}
    
    @Override
    public String getName()
    {
	return "dateBefore";
    }  
}
