/*
 * Joins the SQL of the first two arguments with the || operator inside parentheses, and always
 * reports the result as Str.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Concatenates two strings into one string
 */
public class NetezzaSqlConcat extends SqlFunctionDef {
  private static final String SQL_CONCAT = "(%s || %s)";

  @Override
  public String toSql() {
    String str1 = args.get(0).toSql();
    String str2 = args.get(1).toSql();
    return String.format(SQL_CONCAT, str1, str2);
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Str;
  }

  @Override
  public String getName() {
    return "concat";
  }
}
