/*
 * Generates a Hive REPEAT call that repeats a string a given number of times. The count is the
 * first argument and the string is the second, and the result type is Str.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class HiveSqlReplicate extends SqlFunctionDef
{
  private static final String SQL_REPLICATE = "REPEAT(%s, CAST(%s AS INT))";
  
  @Override
  public String toSql()
  {
    String str = this.args.get(1).toSql();
    String n = args.get(0).toSql();

    // The order is swapped for REPEAT, string first. For example, 'ab' with count 3 gives
    // 'ababab'.
    return String.format(SQL_REPLICATE, str, n);
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Str;
  }

  @Override
  public String getName()
  {
    return "replicate";
  }
}
