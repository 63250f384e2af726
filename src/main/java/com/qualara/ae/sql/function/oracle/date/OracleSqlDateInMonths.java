package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/* Return the time between 1970-01-01 and the input date/time value in months */
public class OracleSqlDateInMonths extends SqlFunctionDef {

 
  // days since 1970-01-01 divided by 30.4375 days per month
  private static String FORMATTER = "( TRUNC (TO_DATE(TO_CHAR(%s,'YYYY-MM-DD'),'YYYY-MM-DD')-TO_DATE(TO_CHAR(  TO_TIMESTAMP('1970-01-01 00:00:00','YYYY-MM-DD HH24:MI:SSXFF'),'YYYY-MM-DD'),'YYYY-MM-DD')) * 0.032854209445585216) ";


  @Override
  public String getName() {
    return "dateInMonths";
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Real;
  }

  @Override
  public String toSql() {
      List<SqlArgumentDef> args = this.args;
    // Only the first argument is used, and it appears once in the template.
    String date2 = args.get(0).toSql();
   return String.format(FORMATTER, date2);
  }

}
