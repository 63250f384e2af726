/*
 * Generates Hive SQL returning the last character of a string, or NULL for an empty string.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class HiveSqlLast extends SqlFunctionDef
{
  /**
   * All three placeholders take the same string. SUBSTRING starting at LENGTH with length 1 gives
   * 'c' for 'abc'.
   */
  private static final String SQL_LAST = "(CASE WHEN (%s)='' THEN NULL ELSE SUBSTRING(%s, LENGTH(%s), 1) END)";
  
  public HiveSqlLast()
  {
    super();
  }

  @Override
  public String toSql()
  {
    String str = this.args.get(0).toSql();
    return String.format(SQL_LAST, str, str, str);
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Chr;
  }

  @Override
  public String getName()
  {
    return "last";
  }
}
