package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFunctionDef;

/**
 * locChar(char,n,string) - Locates char in string after the n'th position. e.g.: select locChar("s",3,A) from DEMO_STR where A = "test string"
 */
public class NetezzaSqlLocChar extends SqlFunctionDef {
  private static final String SQL_LOCCHAR =
      "(CASE WHEN ((%s)> LENGTH(%s)-1 OR (%s)='') THEN NULL WHEN STRPOS(SUBSTR(%s,%s+1),%s)<=0 THEN -1 ELSE STRPOS(SUBSTR(%s,%s+1),%s)+(%s)-1 END)";

  @Override
  public String toSql() {
    String charValue = args.get(0).toSql();
    String indexValue = args.get(1).toSql();
    String stringValue = args.get(2).toSql();
    // The zero-based index n is turned into the search start n+1. If n is past the last character,
    // or the char is empty, the result is NULL. A match returns its zero-based position in the
    // whole string, and no match returns -1.
    return String.format(SQL_LOCCHAR, indexValue, stringValue, charValue, stringValue, indexValue, charValue, stringValue, indexValue, charValue, indexValue);
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Chr;
  }

  @Override
  public String getName() {
    return "locChar";
  }
}
