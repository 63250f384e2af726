/*
 * Generates Hive SQL for locChar, which finds a character in a string at or after a zero-based
 * start. It returns NULL when the start is past the end or the character is empty, and -1 when the
 * character is not found.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class HiveSqlLocChar extends SqlFunctionDef
{
  private static final String SQL_LOCCHAR =
            "(CASE WHEN ((%s)> LENGTH(%s)-1 OR (%s)='') THEN NULL "
          + "WHEN instr(SUBSTR(%s,CAST(%s+1 AS INT)),%s)<=0 THEN -1 "
          + "ELSE instr(SUBSTR(%s,CAST(%s+1 AS INT)),%s)+(%s)-1 END)";
  public HiveSqlLocChar()
  {
    super();
  }

  @Override
  public String toSql()
  {
    String charValue = args.get(0).toSql();
    String n = args.get(1).toSql();
    String stringValue = args.get(2).toSql();

    // Arguments are character, start, string. For 'l' from start 3 in 'hello',
    // SUBSTR('hello',4)='lo' and instr gives 1, so the result is 1+3-1=3.
    return String.format(SQL_LOCCHAR, n, stringValue, charValue, stringValue, n, charValue,
                stringValue, n, charValue, n);
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Chr;
  }

  @Override
  public String getName()
  {
    return "locChar";
  }
}
