/*
 * Renders dayOfWeek from the Julian day number. MOD(J+1,7)+1 keeps the result between 1 and 7, and
 * each following day adds one, wrapping from 7 back to 1. The argument type is not checked.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class OracleSqlDayOfWeek extends SqlFunctionDef {
  
  private static String FORMATTER = "(MOD(TO_NUMBER(TO_CHAR(%s, 'J'))+1,7)+1)";
  
  @Override
  public String getName() {
    return "dayOfWeek";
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
