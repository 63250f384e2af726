package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Gets the length of a string. e.g.: select length(A) from DEMO_STR returns 8 for A="test str"
 */
public class NetezzaSqlLength extends SqlFunctionDef {
  private static final String SQL_LENGTH = "LENGTH(%s)";

  @Override
  public String toSql() {
    // The database LENGTH result is returned unchanged.
    return String.format(SQL_LENGTH, args.get(0).toSql());
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Int;
  }

  @Override
  public String getName() {
    return "length";
  }
}
