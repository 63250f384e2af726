/*
 * Generates Hive SQL for endString, which keeps the last n characters of a string. toSql validates
 * an Int count and a Str value, then formats a single SUBSTR call.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlEndString extends SqlFunctionDef
{
  /**
   * The placeholders are string, string, count, count. The start position is LENGTH+1-n and the
   * length is n, so 'hello' with 3 starts at 3 and yields 'llo'. With a count of 0, the start is
   * one past the end and the length is 0.
   */
  private static final String SQL_ALLBUTFIRST =
          "SUBSTR(CAST(%s AS STRING), CAST((LENGTH(%s) + 1) - (%s) AS INT), CAST(%s AS INT))";
  public HiveSqlEndString()
  {
    super();
  }

  @Override
  public String toSql()
  {
    // The count and type checks run before any argument SQL is generated, so a wrongly typed call
    // fails before producing partial SQL.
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

    // The value is passed twice, as the source and inside LENGTH, and the count is passed twice,
    // in the start expression and as the length.
    return String.format(SQL_ALLBUTFIRST, secondArg, secondArg, firstArg, firstArg);
  }

  @Override
  public String getName()
  {
    return "endString";
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Str;
  }
}
