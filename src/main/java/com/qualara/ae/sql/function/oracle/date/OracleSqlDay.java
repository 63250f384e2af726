/*
 * Renders day as EXTRACT(DAY FROM x) on the first argument, giving the day of the month as an Int
 * from 1 to 31. No type check is made and extra arguments are ignored.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class OracleSqlDay extends SqlFunctionDef {
  
  private static String FORMATTER = "EXTRACT(DAY FROM %s)";

   
  @Override
  public String getName() {
    return "day";
  }


  @Override
  public SqlType getSqlType() {
    return SqlType.Int;
  }
  
  @Override
  public String toSql() {
      List<SqlArgumentDef> args = this.args;
    String date = args.get(0).toSql();
    return String.format(FORMATTER, date);
  }
}
