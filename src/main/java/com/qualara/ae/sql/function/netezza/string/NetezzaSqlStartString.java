package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Gets the first n characters of a string where n is passed as the first argument. e.g.: select startString(4,A) from DEMO_NUM returns test for A = "test string";
 */
public class NetezzaSqlStartString extends SqlFunctionDef {
  private static final String SQL_SQLSTARTSTRING = "SUBSTR(%s,1, %s)";

  @Override
  public String toSql() {
    // The count is the first argument, but SUBSTR takes the string first; for "test string" with 4
    // the result is "test".
    return String.format(SQL_SQLSTARTSTRING, args.get(1).toSql(), args.get(0).toSql());
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Str;
  }

  @Override
  public String getName() {
    return "startString";
  }
}
