/*
 * Renders hours as the 24-hour clock hour of the first argument. TO_CHAR with 'HH24' yields 00 to
 * 23 and TO_NUMBER makes it an Int, so a quarter past two in the afternoon gives 14.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

public class OracleSqlHours extends SqlFunctionDef {
   
  private static String FORMATTER = "TO_NUMBER(TO_CHAR(%s,'HH24'))";
  

  @Override
  public String getName() {
    return "hours";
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
