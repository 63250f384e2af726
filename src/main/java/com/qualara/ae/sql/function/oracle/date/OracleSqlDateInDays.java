/*
 * Renders dateInDays as the count of whole days from a fixed epoch literal to the argument. Both
 * sides go through TO_CHAR/TO_DATE with 'YYYY-MM-DD', which drops the time of day. So a value late
 * on the tenth day after the epoch still gives 10, and getSqlType reports Real.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/* Return the number of days between 1970-01-01 and the input date/time value */
public class OracleSqlDateInDays extends SqlFunctionDef {

  
  private static String FORMATTER = "TRUNC (TO_DATE(TO_CHAR(%s,'YYYY-MM-DD'),'YYYY-MM-DD')-TO_DATE(TO_CHAR(  TO_TIMESTAMP('1970-01-01 00:00:00','YYYY-MM-DD HH24:MI:SSXFF'),'YYYY-MM-DD'),'YYYY-MM-DD'))";
  



  @Override
  public String getName() {
    return "dateInDays";
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Real;
  }
  
  
  
  @Override
  public String toSql() {
      List<SqlArgumentDef> args = this.args;
      String date2 = args.get(0).toSql();
    return String.format(FORMATTER, date2);
  }

}
