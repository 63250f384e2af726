/*
 * Generates Hive SQL that tests whether the second string ends with the first, returning an Int.
 * The result is the zero-based position where the suffix starts, -1 when it does not match, or
 * NULL when either input is NULL. toSql validates two Str arguments before filling the CASE
 * template.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlIsEndString extends SqlFunctionDef
{
  /**
   * With a as the suffix and b as the text, the placeholders are a, b, b, b, a, a, a, b, a. The
   * template compares substring(b, 1+len(b)-len(a), len(a)) with a. For a='lo' and b='hello', this
   * is substring('hello',4,2)='lo', so the result is 5-2=3.
   */
  private static final String SQL_ISENDSTRING =
            "(CASE WHEN %s IS NULl OR %s IS NULl THEN NULL "
          + "WHEN (substring(CAST(%s AS STRING),1+length(%s)-length(%s),length(%s))=%s) "
          + "THEN (length(%s)-length(%s)) ELSE -1 END)";
  public HiveSqlIsEndString()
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
    
    if(firstArgSql != SqlArgumentDef.SqlType.Str)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
              new Object[] { SqlArgumentDef.SqlType.Str,firstArgSql, "1" }));
    }
    
    SqlArgumentDef.SqlType secondArgSqlType = args.get(1).getSqlType();

    if(secondArgSqlType != SqlArgumentDef.SqlType.Str)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
              new Object[] { SqlArgumentDef.SqlType.Str,secondArgSqlType, "2" }));
    }
    
    String firstArg = args.get(0).toSql();
    String secondArg = args.get(1).toSql();
    // firstArg is the suffix and secondArg is the text being searched, matching the template's
    // nine placeholders in order.
    return String.format(SQL_ISENDSTRING, firstArg, secondArg, secondArg, secondArg, 
            firstArg, firstArg, firstArg, secondArg, firstArg);
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Int;
  }

  @Override
  public String getName()
  {
    return "isEndString";
  }
}
