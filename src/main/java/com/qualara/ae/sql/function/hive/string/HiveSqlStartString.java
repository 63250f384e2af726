/*
 * Generates a Hive SUBSTR call that keeps the first n characters of a string, taking the count as
 * the first argument.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class HiveSqlStartString extends SqlFunctionDef
{
  private static final String SQL_SQLSTARTSTRING = "SUBSTR(%s,1, CAST(%s AS INT))";
  @Override
  public String toSql()
  {
    String str = this.args.get(1).toSql();
    String n = this.args.get(0).toSql();
    // The string comes from the second argument and the count from the first. For example, 'hello'
    // with 3 gives SUBSTR('hello',1,3)='hel'.
    return String.format(SQL_SQLSTARTSTRING, str, n);
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Str;
  }

  @Override
  public String getName()
  {
    return "startString";
  }
}
