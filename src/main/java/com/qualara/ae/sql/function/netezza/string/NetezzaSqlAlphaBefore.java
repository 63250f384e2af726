package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * alphaBefore("string1", string2) - Returns true if string1 is before or equal to string2 in alphabetical order. e.g.: select alphaBefore(A,"test1") from DEMO_STR
 */
public class NetezzaSqlAlphaBefore extends SqlFunctionDef {
  /**
   * This uses the database's own string ordering, so equal strings also yield true.
   */
  private static final String SQL_ALPHABEFORE = "(%s <= %s)";

  @Override
  public String toSql() {
    String string1 = args.get(0).toSql();
    String string2 = args.get(1).toSql();
    // The first argument is placed on the left of <=.
    return String.format(SQL_ALPHABEFORE, string1, string2);
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Bool;
  }

  @Override
  public String getName() {
    return "alphaBefore";
  }
}
