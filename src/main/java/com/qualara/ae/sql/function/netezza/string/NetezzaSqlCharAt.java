/*
 * Checks that there are exactly two arguments, a Str followed by an Int, then emits an expression
 * that picks one character at a zero-based index, or NULL when the index is negative or past the
 * end.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * charAt(string,i) - Gets the character at the zero-based index i of string. e.g.: select charAt(A,1) from DEMO_NUM returns "e" for A = "test"
 */
public class NetezzaSqlCharAt extends SqlFunctionDef {
  private static final String SQL_CHARAT = "(CASE WHEN ((%s)<0 OR LENGTH(%s)<=(%s)) THEN NULL ELSE SUBSTRING(%s,%s+1,1) END)";

  @Override
  public String toSql() {
    if (args != null && args.size() == 2) {
      SqlType type = args.get(0).getSqlType();
      if (type != SqlType.Str) {
        // The message carries the expected type, the type found and the one-based argument
        // position.
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, type, "1"));
      }
      type = args.get(1).getSqlType();
      if (type != SqlType.Int) {
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Int, type, "2"));
      }
    } else {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }

    String strArg = args.get(0).toSql();
    String intArg = args.get(1).toSql();
    // SUBSTRING is one-based, so the index gets +1. For "test", index 1 gives SUBSTRING(...,2,1) =
    // "e", while index 4 hits LENGTH 4<=4 and yields NULL.
    return String.format(SQL_CHARAT, intArg, strArg, intArg, strArg, intArg);
  }

  @Override
  public String getName() {
    return "charAt";
  }

  @Override
  public SqlType getSqlType() {
    return SqlType.Chr;
  }
}
