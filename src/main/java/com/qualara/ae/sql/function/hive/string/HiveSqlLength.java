/*
 * Generates a Hive LENGTH call over the single argument, typed as Int.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class HiveSqlLength extends SqlFunctionDef
{
  private static final String SQL_LENGTH = "LENGTH(%s)";
  
  @Override
  public String toSql()
  {
    // Only the first argument is used, and its count and type are not checked.
    return String.format(SQL_LENGTH, this.args.get(0).toSql());
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Int;
  }

  @Override
  public String getName()
  {
    return "length";
  }
}
