/*
 * Renders replicate as Netezza REPEAT with the arguments swapped, so the second argument is the
 * string and the first is the repeat count; the result is Str.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Replicates a string
 */
public class NetezzaSqlReplicate extends SqlFunctionDef {
  private static final String SQL_REPLICATE = "REPEAT(%s, %s)";

  @Override
  public String toSql() {
    return String.format(SQL_REPLICATE, args.get(1).toSql(), args.get(0).toSql());
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Str;
  }

  @Override
  public String getName() {
    return "replicate";
  }
}
