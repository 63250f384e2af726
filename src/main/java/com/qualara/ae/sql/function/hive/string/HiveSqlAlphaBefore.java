/*
 * Generates a Hive boolean expression that is true when the first string sorts at or before the
 * second. toSql requires exactly two Str arguments before formatting, and getSqlType reports Bool.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Implementing alphaBefore() function for Hive 
 *
 */
public class HiveSqlAlphaBefore extends SqlFunctionDef
{
  /**
   * The outer parentheses keep the comparison a single operand when it is embedded in a larger
   * generated expression.
   */
  private static final String SQL_ALPHABEFORE = "(%s <= %s)";
  
  public HiveSqlAlphaBefore()
  {
    super();
  }

  /**
   * (expression1 <= expression2)
   */
  @Override
  public String toSql()
  {
    // The count is checked first, so the type checks below never index past the end of args.
    if (args == null || args.size() != 2)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
    }

    SqlArgumentDef.SqlType expr1Sql = args.get(0).getSqlType();
    if (expr1Sql != SqlArgumentDef.SqlType.Str)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]
      { SqlArgumentDef.SqlType.Str, expr1Sql, "1" }));
    }
    
    SqlArgumentDef.SqlType expr2Sql = args.get(1).getSqlType();
    if (expr2Sql != SqlArgumentDef.SqlType.Str)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, new Object[]
      { SqlArgumentDef.SqlType.Str, expr2Sql, "2" }));
    }

    String expr1 = args.get(0).toSql();
    String expr2 = args.get(1).toSql();
    // Because the operator is <=, equal strings such as 'abc' and 'abc' give true. The ordering is
    // whatever Hive's string comparison produces.
    return String.format(SQL_ALPHABEFORE, expr1, expr2);
    
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Bool;
  }

  @Override
  public String getName()
  {
    return "alphaBefore";
  }
}
