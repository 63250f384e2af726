package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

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
// not implemented
public class OracleSqlIsoYwdDay extends SqlFunctionDef 
{
  /**
   * Never used: toSql always throws, so isoYwdDay cannot run in the database.
   */
  private static String FORMATTER = " TO_NUMBER(TO_CHAR(%s, 'D') )";

  @Override
  public String getName() {
    return "isoYwdDay";
  }


  @Override
  public String toSql() {
    // Every call fails, whatever arguments are given.
    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK ));
  }
  

  @Override
  public SqlType getSqlType() {
    // Reports Int even though toSql always throws.
    return SqlType.Int;
  }

}
