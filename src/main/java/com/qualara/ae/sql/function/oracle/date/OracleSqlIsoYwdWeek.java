package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/*
 The ISO week-date system, IYYY.IW.D (YYWWD in short format), is standardized by 
ISO 8601 as 
YYYY-Www-D. In this notation:
• YYYY is the ISO week-numbering year.
• WW is an ISO week number.
• D is an ISO weekday number.
The first week of any ISO week-numbering year is the week including the first 
Thursday of that 
year. The last week is the week before the first week of the following ISO week-
numbering year.
The days of the ISO week are numbered from 1 through 7 beginning with Monday. 
*/
public class OracleSqlIsoYwdWeek extends SqlFunctionDef 
{
  /**
   * IW gives the ISO week number, 1 to 53, following the rules above.
   */
  private static String FORMATTER = " TO_NUMBER(TO_CHAR(%s, 'IW') )";

  @Override
  public String getName() {
    return "isoYwdWeek";
  }


  @Override
  public String toSql() {
      List<SqlArgumentDef> args = this.args;
    // Only the first argument is used.
    String date = args.get(0).toSql();
    return String.format(FORMATTER, date);
  }
  

  @Override
  public SqlType getSqlType() {
    return SqlType.Int;
  }

}
