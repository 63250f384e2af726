/*
 * Generates Hive SQL for allButFirst, which drops the first n characters of a string. toSql checks
 * that there are exactly two arguments, an Int count first and a Str value second. It then puts
 * their SQL text into a CASE template, and getSqlType reports the result as Str.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlAllButFirst extends SqlFunctionDef
{
  /**
   * The placeholders are filled in the order string, count, count, string, count, string, count.
   * The result is NULL when the count is negative or greater than the length. Otherwise the
   * substring starts at 1-based position count+1 and runs LENGTH-count characters. For example,
   * 'hello' with 2 gives SUBSTRING(...,3,3)='llo', and 'hello' with 5 starts at 6 with length 0.
   */
  private static final String SQL_ALLBUTFIRST =
            "(CASE WHEN (LENGTH(%s)<(%s) OR (%s)<0) THEN NULL "
            + "ELSE SUBSTRING(CAST(%s AS STRING),CAST(%s+1 AS INT),CAST(LENGTH(%s)-(%s) AS INT)) END)";
  public HiveSqlAllButFirst()
  {
    super();
  }

  @Override
  public String toSql()
  {
    if (args == null || args.size() != 2)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
    }
    
    SqlArgumentDef.SqlType firstArgSql = args.get(0).getSqlType();
    
    if(firstArgSql != SqlArgumentDef.SqlType.Int)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
              new Object[] { SqlArgumentDef.SqlType.Int,firstArgSql, "1" }));
    }
    
    SqlArgumentDef.SqlType secondArgSqlType = args.get(1).getSqlType();

    if(secondArgSqlType != SqlArgumentDef.SqlType.Str)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
              new Object[] { SqlArgumentDef.SqlType.Str,secondArgSqlType, "2" }));
    }
    
    String firstArg = args.get(0).toSql();
    String secondArg = args.get(1).toSql();
    // Each argument's SQL text is repeated inline wherever the template needs it.
    return String.format(SQL_ALLBUTFIRST, secondArg, firstArg, firstArg, secondArg, 
            firstArg, secondArg, firstArg);
  }

  @Override
  public String getName()
  {
    return "allButFirst";
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Str;
  }
}
