/*
 * Generates Hive SQL for isSubString, which returns the zero-based position of one string inside
 * another, or -1 when it is absent. With two arguments the search covers the whole text. With
 * three, the middle argument is a zero-based start index, and the result is still measured from
 * the start of the full text.
 */
package com.qualara.ae.sql.function.hive.string;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class HiveSqlIsSubString extends SqlFunctionDef
{
  /**
   * The placeholders are text, then the string being searched for. Hive's instr is 1-based and
   * returns 0 when the string is not found, so subtracting 1 gives zero-based positions and -1 for
   * no match. For example, 'll' in 'hello' gives 3-1=2.
   */
  private static final String SQL_ISSUBSTRING =
            "(instr(CAST(%s AS STRING),CAST(%s AS STRING))-1)";
  /**
   * The placeholders are text, start, text, start, search string. The template searches the tail
   * of the text beginning at 1-based position start.
   */
  private static final String SQL_ISSUBSTRING_WITHINDEX =" (instr(SUBSTR(CAST(%s AS STRING),"
          + "CAST(%s AS INT),LENGTH(%s)-(%s)+1),%s))";
  private static final String CASE = "CASE WHEN";
  private static final String THEN = " THEN ";
  private static final String ELSE = " ELSE ";
  private static final String END = " END";
  
  public HiveSqlIsSubString()
  {
    super();
  }

  @Override
  public String toSql()
  {
    int size = args.size();
    String firstArg = null;
    String secondArg = null;
    String sqlStmt = null;
    String _index = null;
    if(size == 2)
    {
      firstArg = args.get(0).toSql();
      secondArg = args.get(1).toSql();

      sqlStmt = String.format(SQL_ISSUBSTRING, secondArg, firstArg);
    }
    else if(size == 3)
    {
      _index = args.get(1).toSql();
      // The index argument's SQL text is parsed as a Java integer, so it must be a plain integer
      // literal. Any other expression makes Integer.valueOf throw NumberFormatException. The added
      // 1 converts the zero-based index to Hive's 1-based position.
      int start = Integer.valueOf(_index) + 1;

      firstArg = args.get(0).toSql();
      secondArg = args.get(2).toSql();
      
      String ifSql = String.format(SQL_ISSUBSTRING_WITHINDEX, secondArg, Integer.valueOf(start),
              secondArg, Integer.valueOf(start), firstArg);
      // The match position inside the tail is shifted back into the full text. For index 2, start
      // is 3, and 'o' in 'hello world' is searched in 'llo world' and found at 3, giving 3+1=4. A
      // result of 0 or less means no match and becomes -1.
      sqlStmt = CASE + ifSql + "> 0 " + THEN + ifSql + "+" + (start - 2) + ELSE + " -1" + END;
    }
    else
    {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER, new Object[] {}));
    }
    return sqlStmt;
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType()
  {
    return SqlArgumentDef.SqlType.Int;
  }

  @Override
  public String getName()
  {
    return "isSubString";
  }
}
