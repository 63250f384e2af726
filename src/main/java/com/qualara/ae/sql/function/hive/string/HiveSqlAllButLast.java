/*
 * Generates Hive SQL for allButLast, which keeps a string minus its last n characters. toSql
 * validates an Int count and a Str value, then formats them into a single substring call.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlAllButLast extends SqlFunctionDef
{
/**
 * The placeholders are string, string, count. The substring always starts at position 1 and keeps
 * length(s)-n characters, so 'hello' with 2 gives substring(...,1,3)='hel'. Unlike allButFirst,
 * there is no CASE guard, so counts outside 0..length are left to Hive's substring.
 */
private static final String SQL_ALLBUTFIRST = "substring(CAST(%s AS STRING),1,CAST(length(%s) - (%s) AS INT))";
  public HiveSqlAllButLast()
  {
    super();
  }

  @Override
  public String toSql()
  {
    // The argument count is checked before any args.get call, so each index used below exists. The
    // type checks then report the expected type, the actual type and the 1-based argument
    // position.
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

    // The value's SQL appears twice, once as the source and once inside length, and the count
    // appears once.
    return String.format(SQL_ALLBUTFIRST, secondArg, secondArg, firstArg);
  }

  @Override
  public String getName()
  {
    return "allButLast";
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Str;
  }
}
