package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Gets the last character of a string. e.g.: select last(A) from DEMO_STR returns "g" for A="test string"
 */
public class NetezzaSqlLast extends SqlFunctionDef {
  /**
   * An empty string gives NULL rather than an out-of-range SUBSTRING.
   */
  private static final String SQL_LAST = "(CASE WHEN (%s)='' THEN NULL ELSE SUBSTRING(%s, LENGTH(%s), 1) END)";

  @Override
  public String toSql() {
    String arg = args.get(0).toSql();
    return String.format(SQL_LAST, arg, arg, arg);
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Chr;
  }

  @Override
  public String getName() {
    return "last";
  }
}
