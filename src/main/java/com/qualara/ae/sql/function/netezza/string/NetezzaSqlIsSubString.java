package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * isSubString(subString, full_string) - Checks if subString is a substring of full_string and returns index of the first occurrence. e.g.: select isSubString("est",A) from
 * DEMO_STR returns 1 for A="test1"
 *
 * isSubString(subString, n, full_string) - same check starting at the nth character index of full_string; returns -1 if not found. e.g.: select isSubString("est",2,A) from
 * DEMO_STR returns -1 for A="test1"
 */
public class NetezzaSqlIsSubString extends SqlFunctionDef {
  private static final String SQL_ISSUBSTRING = "(STRPOS(%s,%s)-1)";
  private static final String SQL_ISSUBSTRING_WITHINDEX = " (STRPOS(SUBSTR(%s,%s,LENGTH(%s)-(%s)+1),%s))";
  private static final String CASE = "CASE WHEN";
  private static final String THEN = " THEN ";
  private static final String ELSE = " ELSE ";
  private static final String END = " END";

  @Override
  public String toSql() {
    int size = args.size();
    if (size == 2) {
      String subString = args.get(0).toSql();
      String string = args.get(1).toSql();
      // STRPOS is one-based and returns 0 when nothing is found, so subtracting 1 gives a
      // zero-based index, or -1 for no match.
      return String.format(SQL_ISSUBSTRING, string, subString);
    } else if (size == 3) {
      // The start index must render as a plain integer literal, because it is parsed in Java.
      // Adding 1 converts it to a one-based position for SUBSTR.
      int startIndex = Integer.valueOf(args.get(1).toSql()) + 1;
      String subString = args.get(0).toSql();
      String string = args.get(2).toSql();
      String replacedString = String.format(SQL_ISSUBSTRING_WITHINDEX, string, startIndex, string, startIndex, subString);
      // The match position within the substring is mapped back to a zero-based offset in the full
      // string with +(startIndex-2). No match in the tail gives -1.
      return new StringBuilder().append(CASE).append(replacedString).append("> 0 ").append(THEN).append(replacedString).append("+")
        .append((startIndex - 2)).append(ELSE).append(" -1").append(END).toString();
    } else {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Int;
  }

  @Override
  public String getName() {
    return "isSubString";
  }

}
