/*
 * Generates Hive SQL that returns 1 when the second string starts with the first, 0 when it does
 * not, and NULL when either is NULL. Both toSql and getSqlType check for exactly two Str
 * arguments, so asking for the result type of a badly formed call also throws.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlIsStartString extends SqlFunctionDef
{
  /**
   * The placeholders are text, prefix, text, prefix, prefix. The template takes the first
   * length(prefix) characters of the text and compares them with the prefix, so prefix 'he'
   * against 'hello' gives 1.
   */
  private static final String SQL_ISSTARTSTRING =
            "(CASE WHEN %s IS NULL OR %s IS NULL THEN NULL "
          + "WHEN (substring(CAST(%s AS STRING),1,length(%s))=%s) THEN 1 ELSE 0 END) ";
  public HiveSqlIsStartString()
  {
    super();
  }

  @Override
  public String toSql()
  {
    if (args == null || args.size() !=2)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
    }
    
    SqlArgumentDef.SqlType firstArgSql = args.get(0).getSqlType();
    if(firstArgSql != SqlArgumentDef.SqlType.Str)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
              new Object[] { SqlArgumentDef.SqlType.Str,firstArgSql, "1" }));
    }
    
    SqlArgumentDef.SqlType secondArgSql = args.get(1).getSqlType();
    if(secondArgSql != SqlArgumentDef.SqlType.Str)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE,
              new Object[] { SqlArgumentDef.SqlType.Str,secondArgSql, "2" }));
    }
    
    String firstArg = args.get(0).toSql();
    String secondArg = args.get(1).toSql();
    
    // secondArg, the text, is the NULL-checked and substringed operand, and firstArg is the
    // prefix.
    return String.format(SQL_ISSTARTSTRING, secondArg, firstArg, secondArg, firstArg, firstArg);
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    // A single combined INVALID_ARG_TYPES message covers both a wrong count and a wrong type here.
    // This differs from the per-argument messages in toSql.
    if (args.size() != 2 || args.get(0).getSqlType() != SqlArgumentDef.SqlType.Str
            || args.get(1).getSqlType() != SqlArgumentDef.SqlType.Str)
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES, new Object[] {}));
    }
    return SqlArgumentDef.SqlType.Int;
  }

  @Override
  public String getName()
  {
    return "isStartString";
  }
}
