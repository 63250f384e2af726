/*
 * Keeps the inherited replace definition but refuses to render it for Netezza: toSql always throws
 * an error saying this function cannot be pushed back.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlReplace;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Replace a substring in a string
 */
public class NetezzaSqlReplace extends SqlReplace {
  @Override
  public String toSql() {
    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "replace", "Netezza"));
  }
}
