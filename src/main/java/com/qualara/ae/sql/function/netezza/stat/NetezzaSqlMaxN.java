package com.qualara.ae.sql.function.netezza.stat;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Gets the maximum of the array values that are passed in.
 */
public class NetezzaSqlMaxN extends SqlFunctionDef {
  private final String SQL_MAX_N_START = "CASE";
  private final String SQL_MAX_N_WHEN = " WHEN (%s) IS NOT NULL";
  private final String SQL_MAX_N_AND = " AND ((%s) IS NULL OR (%s)>=(%s))";
  private final String SQL_MAX_N_THEN = " THEN (%s)";
  private final String SQL_MAX_N_END = " ELSE NULL END";

  @Override
  public String toSql() {
    StringBuffer sb = new StringBuffer();
    String listSet = args.get(0).toSql();
    // The argument's SQL is assumed to be wrapped in one bracket pair with comma-separated items;
    // the first and last characters are dropped and the rest split on commas outside brackets and
    // quotes, so an item holding a comma stays whole.
    String[] array = splitList(listSet.substring(1, listSet.length() - 1));
    sb.append(SQL_MAX_N_START);
    // Each item gets its own WHEN branch, and the first branch whose item is non-null and not
    // below every later non-null item wins. For items a,b,c this gives CASE WHEN a IS NOT NULL AND
    // (b IS NULL OR b>=a)...
    for (int i = 0; i < array.length; i++) {
      sb.append(String.format(SQL_MAX_N_WHEN, array[i]));
      for (int j = (i + 1); j < array.length; j++) {
        // Only later items are compared, because an earlier item that was at least as large would
        // already have matched its own branch.
        sb.append(String.format(SQL_MAX_N_AND, array[j], array[i], array[j]));
      }
      sb.append(String.format(SQL_MAX_N_THEN, array[i]));
    }
    // If every item is null, no branch matches and the result is NULL.
    sb.append(SQL_MAX_N_END);
    return sb.toString();
  }

  @Override
  public SqlType getSqlType() {
    // Only a Str argument is accepted, because the list arrives as bracketed text; any other type
    // raises INVALID_ARG_TYPE.
    SqlType type = args.get(0).getSqlType();
    if (type == SqlArgumentDef.SqlType.Str) {
      return SqlArgumentDef.SqlType.Real;
    } else {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, type));
    }
  }

  @Override
  public String getName() {
    return "maxN";
  }
}
