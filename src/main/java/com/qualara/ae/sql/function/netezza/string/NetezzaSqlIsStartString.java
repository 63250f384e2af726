/*
 * Emits a CASE expression that is NULL if either argument is null, 1 when the first string is a
 * prefix of the second, and 0 otherwise. Both toSql and getSqlType require exactly two Str
 * arguments.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * isStartString(subStr,parentStr) - Checks whether subStr is the starting portion of parentStr. If it is, then it returns 1. example : select isStartString("abc","abc123")
 * from DEMO_STR returns 1
 */
public class NetezzaSqlIsStartString extends SqlFunctionDef {
  private static final String SQL_ISSTARTSTRING =
      "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL WHEN (substring(%s,1,length(%s))=%s) THEN 1 ELSE 0 END) ";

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

    String subString = args.get(0).toSql();
    String parentString = args.get(1).toSql();
    // Compares the first length(subString) characters of parentString with subString. For "abc"
    // and "abc123" this takes substring("abc123",1,3)="abc", which matches, giving 1.
    return String.format(SQL_ISSTARTSTRING, parentString, subString, parentString, subString, subString);
  }

  @Override
  public SqlType getSqlType() {
    // Applies the same two-Str rule as toSql, but a failure raises one general message instead of
    // naming the argument position.
    if (args.size() == 2 && (args.get(0).getSqlType() == SqlType.Str) && 
        (args.get(1).getSqlType() == SqlType.Str)) {
      return SqlType.Int;
    } else {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
    }
  }

  @Override
  public String getName() {
    return "isStartString";
  }

}
