/*
 * Inherits the soundex definition but cannot render it for Netezza: toSql always throws an error
 * that names the function soundEx and the Netezza target.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlSoundex;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Compute a "soundex" algorithm on a string for fuzzy matching
 */
public class NetezzaSqlSoundex extends SqlSoundex {
  @Override
  public String toSql() {
    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, "soundEx", "Netezza"));
  }
}
