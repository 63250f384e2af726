/*
 * Renders milliseconds by passing the first argument through TO_TIMESTAMP and formatting it with
 * 'ff3', the first three fractional-second digits. So a value at 12.345 seconds gives 345, and the
 * Int ranges from 0 to 999.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class OracleSqlMilliSeconds extends SqlFunctionDef {
  
  
  private static String FORMATTER = "TO_NUMBER(TO_CHAR(TO_TIMESTAMP(%s),'ff3'))";
  

  @Override
  public String getName() {
    return "milliseconds";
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
