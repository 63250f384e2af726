package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * Get all but the last n characters of a string where n is specified as the first argument, for example:
 * 
 * select allButLast(1, A) from DEMO_NUM returns "test string " for A="test string 1"
 */
public class NetezzaSqlAllButLast extends SqlFunctionDef {
  private static final String SQL_ALLBUTFIRST = "substring(%s,1,length(%s) - (%s))";

  @Override
  public String toSql() {
    String count = args.get(0).toSql();
    String string = args.get(1).toSql();
    // No bounds guard is applied here; for "test" with 1 the length is 4-1=3, giving "tes".
    return String.format(SQL_ALLBUTFIRST, string, string, count);
  }

  @Override
  public String getName() {
    return "allButLast";
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Str;
  }
}
