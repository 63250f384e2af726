/*
 * Renders dateBefore as a strict less-than between the SQL of its first two arguments, reported as
 * Bool. No types are checked and further arguments are ignored. Equal values give false, and a
 * NULL on either side gives an unknown result under SQL rules.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class OracleSqlDateBefore extends SqlFunctionDef
{
   private static String FORMATTER = "%s < %s"; 
   
	 
    @Override
    public String getName()
    {
    	return "dateBefore";
    }



	@Override
    public SqlType getSqlType() {
          return SqlType.Bool;
    }
    
	@Override
    public String toSql() {
        List<SqlArgumentDef> args = this.args;
        String date1 = args.get(0).toSql();
        String date2 = args.get(1).toSql();
        return String.format(FORMATTER,date1,date2);
	}

}
