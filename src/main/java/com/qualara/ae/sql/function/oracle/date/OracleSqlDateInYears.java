package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/* Return the time between 1970-01-01 and the input date/time value in years */
public class OracleSqlDateInYears extends SqlFunctionDef {

 
  // days since 1970-01-01 divided by 365.25 days per year
  private static String FORMATTER = "(TRUNC (TO_DATE(TO_CHAR(%s,'YYYY-MM-DD'),'YYYY-MM-DD')-TO_DATE(TO_CHAR(TO_TIMESTAMP('1970-01-01 00:00:00','YYYY-MM-DD HH24:MI:SSXFF'),'YYYY-MM-DD'),'YYYY-MM-DD')) * 0.002737850787132101)";
  


  @Override
  public String getName() {
    return "dateInYears";
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Real;
  }

  @Override
  public String toSql() {
      List<SqlArgumentDef> args = this.args;
    String date2 = args.get(0).toSql();
    // The template has one placeholder, so only the first copy of date2 is used.
    return String.format(FORMATTER, date2,date2,date2);
  }

}
