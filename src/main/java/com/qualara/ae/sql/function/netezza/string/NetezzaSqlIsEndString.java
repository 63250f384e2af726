/*
 * After checking for exactly two Str arguments, emits a CASE expression that is NULL if either
 * string is null. Otherwise it gives the zero-based position at which string1 ends string2, or -1
 * when string2 does not end with string1.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * isEndString(string1, string2) - Checks whether string1 ends string2. If not returns -1 e.g.: select isEndString(A,"test1") from DEMO_STR
 */
public class NetezzaSqlIsEndString extends SqlFunctionDef {
  private static final String SQL_ISENDSTRING =
      "(CASE WHEN %s IS NULl OR %s IS NULl THEN NULL WHEN (substring(%s,1+length(%s)-length(%s),length(%s))=%s) THEN (length(%s)-length(%s)) ELSE -1 END)";

  @Override
  public String toSql() {
    if (args != null && args.size() == 2) {
      SqlType type = args.get(0).getSqlType();
      if (type != SqlType.Str) {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
      }
      type = args.get(1).getSqlType();
      if (type != SqlType.Str) {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "2"));
      }
    } else {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }

    String string1 = args.get(0).toSql();
    String string2 = args.get(1).toSql();
    // The placeholders take string2's tail of length(string1), starting at
    // 1+length(string2)-length(string1), and compare it with string1. For "st1" and "test1" the
    // start is 1+5-3=3, substring gives "st1", so the result is 5-3=2.
    return String.format(SQL_ISENDSTRING, string1, string2, string2, string2, string1, string1, string1, string2, string1);
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Int;
  }

  @Override
  public String getName() {
    return "isEndString";
  }

}
