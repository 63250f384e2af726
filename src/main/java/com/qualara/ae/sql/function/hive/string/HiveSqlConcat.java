/*
 * Generates a Hive concat call that joins two string expressions, reporting the result type as
 * Str.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class HiveSqlConcat extends SqlFunctionDef
{
  private static final String SQL_CONCAT = "concat(%s,%s)";
  
  @Override
  public String toSql()
  {
    // Only the first two arguments are used, and neither their count nor their types are checked
    // here.
    return String.format(SQL_CONCAT, this.args.get(0).toSql(), this.args.get(1).toSql());
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Str;
  }

  @Override
  public String getName()
  {
    return "concat";
  }
}
