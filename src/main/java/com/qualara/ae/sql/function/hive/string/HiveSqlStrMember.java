/*
 * Generates Hive SQL giving the zero-based position of the first argument inside the second, or -1
 * when it is absent.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFunctionDef;

public class HiveSqlStrMember extends SqlFunctionDef
{
  private static final String SQL_STRMEMBER = "(instr( %s,%s) - 1)";
  
  public HiveSqlStrMember()
  {
	super();
  }

  @Override
  public String toSql()
  {
    String firstArg = this.args.get(1).toSql();
    String secondArg = this.args.get(0).toSql();
    // The arguments are swapped so the second one is searched. For example, 'c' in 'abc' gives
    // instr 3, and 3-1=2, while a missing value gives 0-1=-1.
    return String.format(SQL_STRMEMBER, firstArg, secondArg);
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Int;
  }

  @Override
  public String getName()
  {
    return "strMember";
  }
}
