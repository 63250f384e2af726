package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Gets the last n characters of a string where n is passed as the first argument. e.g.: select endString(2,A) from DEMO_NUM returns ng for A = "test string";
 */
public class NetezzaSqlEndString extends SqlFunctionDef {
  private static final String SQL_ALLBUTFIRST = "SUBSTR(%s, (LENGTH(%s) + 1) - (%s), %s)";

  @Override
  public String toSql() {
    String count = args.get(0).toSql();
    String string = args.get(1).toSql();
    // The start position is length+1-n; for "test string" with 2 it is 12-2=10, and the two
    // characters taken are "ng".
    return String.format(SQL_ALLBUTFIRST, string, string, count, count);
  }

  @Override
  public String getName() {
    return "endString";
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Str;
  }
}
