package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Get all but the first n characters of a string where n is specified as the first argument, for example:
 * 
 * select allButFirst(1, A) from DEMO_NUM returns "est string 2" for A="test string 2"
 */
public class NetezzaSqlAllButFirst extends SqlFunctionDef {
  private static final String SQL_ALLBUTFIRST =
      "(CASE WHEN (LENGTH(%s)<(%s) OR (%s)<0) THEN NULL ELSE SUBSTRING(%s,%s+1,LENGTH(%s) - (%s)) END)";

  @Override
  public String toSql() {
    // The count comes first and the string second, following the documented argument order.
    String count = args.get(0).toSql();
    String string = args.get(1).toSql();
    // A count below zero or longer than the string gives NULL. For example, "test" with 1 gives
    // SUBSTRING from position 2, length 3, which is "est".
    return String.format(SQL_ALLBUTFIRST, string, count, count, string, count, string, count);
  }

  @Override
  public String getName() {
    return "allButFirst";
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Str;
  }
}
