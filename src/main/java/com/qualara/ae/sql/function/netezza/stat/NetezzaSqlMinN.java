/*
 * Builds a Netezza CASE expression that yields the smallest non-null item of a bracketed list
 * argument, or NULL when every item is null. The type is reported as Real only when that argument
 * is typed Str; any other type raises an error carrying the type found.
 */
package com.qualara.ae.sql.function.netezza.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Gets the minimum of the array values that are passed in.
 */
public class NetezzaSqlMinN extends SqlFunctionDef {
  private final String SQL_MIN_N_START = "CASE";
  private final String SQL_MIN_N_WHEN = " WHEN (%s) IS NOT NULL";
  private final String SQL_MIN_N_AND = " AND ((%s) IS NULL OR (%s)<=(%s))";
  private final String SQL_MIN_N_THEN = " THEN (%s)";
  private final String SQL_MIN_N_END = " ELSE NULL END";

  @Override
  public String toSql() {
    StringBuffer sb = new StringBuffer();
    String listSet = args.get(0).toSql();
    // The bracketed list text loses its outer characters and is split on commas outside brackets
    // and quotes.
    String[] array = splitList(listSet.substring(1, listSet.length() - 1));
    sb.append(SQL_MIN_N_START);
    for (int i = 0; i < array.length; i++) {
      sb.append(String.format(SQL_MIN_N_WHEN, array[i]));
      // Item i is compared only with later items, because any earlier item that reaches here has
      // already failed. With items a and b this gives CASE WHEN (a) IS NOT NULL AND ((b) IS NULL
      // OR (a)<=(b)) THEN (a) WHEN (b) IS NOT NULL THEN (b) ELSE NULL END, so ties go to the
      // earliest item.
      for (int j = (i + 1); j < array.length; j++) {
        sb.append(String.format(SQL_MIN_N_AND, array[j], array[i], array[j]));
      }
      sb.append(String.format(SQL_MIN_N_THEN, array[i]));
    }
    sb.append(SQL_MIN_N_END);
    return sb.toString();
  }

  @Override
  public SqlType getSqlType() {
    SqlType type = args.get(0).getSqlType();
    if (type == SqlArgumentDef.SqlType.Str) {
      return SqlArgumentDef.SqlType.Real;
    } else {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, type));
    }
  }

  @Override
  public String getName() {
    return "minN";
  }
}
