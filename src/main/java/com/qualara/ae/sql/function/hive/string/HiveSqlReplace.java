package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.string.SqlReplace;
import com.qualara.utilities.i18n.LocMsg;

/*
 * replace() is not pushed back to Hive; an exception is thrown instead.
 */
public class HiveSqlReplace extends SqlReplace
{
  /**
   * Always throws SqlFunctionException
   */
  @Override
  public String toSql()
  {
    // The SQL is never generated; the caller must evaluate replace() outside Hive.
    throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.COULD_NOT_SUPPORT_PUSHBACK, 
      new Object[]
    { "replace", "Hive" }));
  }
  
}
