/*
 * Generates Hive SQL that returns the character at a zero-based index of a string, or NULL when
 * the index is out of range. toSql validates a Str value first and an Int index second, and
 * getSqlType reports Chr.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Implement charAt() method for Hive
 *
 */
public class HiveSqlCharAt extends SqlFunctionDef
{
  /**
   * The placeholders are index, string, index, string, index. The result is NULL for a negative
   * index or one at or past the length. Otherwise the zero-based index is turned into Hive's
   * 1-based position, so 'hello' with index 1 gives SUBSTRING(...,2,1)='e', and index 5 gives
   * NULL.
   */
  private static final String SQL_CHARAT = "(CASE WHEN ((%s)<0 OR LENGTH(%s)<=(%s)) THEN NULL " 
            + "ELSE SUBSTRING(CAST(%s AS STRING),CAST(%s+1 AS INT),1) END)";
  public HiveSqlCharAt()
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
    if (firstArgSql != SqlArgumentDef.SqlType.Str)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
              new Object[] { SqlArgumentDef.SqlType.Str,firstArgSql, "1" }));
    }
    
    SqlArgumentDef.SqlType secondArgSql = args.get(1).getSqlType();

    if(secondArgSql != SqlArgumentDef.SqlType.Int)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
              new Object[] { SqlArgumentDef.SqlType.Int,secondArgSql, "2" }));
    }
    
    String firstArg = args.get(0).toSql();
    String secondArg = args.get(1).toSql();
    
    // The index SQL is repeated three times and the string twice, matching the template's order.
    return String.format(SQL_CHARAT, secondArg, firstArg, secondArg, firstArg, secondArg);
  }

  @Override
  public String getName()
  {
    return "charAt";
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Chr;
  }
}
