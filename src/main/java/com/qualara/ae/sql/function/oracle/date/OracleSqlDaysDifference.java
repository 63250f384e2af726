/*
 * Renders daysDifference as the second argument minus the first, each cut to a calendar date
 * through TO_CHAR/TO_DATE so hours are ignored.
 */
package com.qualara.ae.sql.function.oracle.date;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFunctionDef;

import java.util.List;

/* Return the difference in days between two date values. */
public class OracleSqlDaysDifference extends SqlFunctionDef {

   
  private static String FORMATTER = "TRUNC (TO_DATE(TO_CHAR(%s,'YYYY-MM-DD'),'YYYY-MM-DD')-TO_DATE(TO_CHAR(%s,'YYYY-MM-DD'),'YYYY-MM-DD'))";

  

  @Override
  public String getName() {
    return "daysDifference";
  }


  @Override
  public SqlType getSqlType() {
    return SqlType.Int;
  }

  @Override
  public String toSql() {
      List<SqlArgumentDef> args = this.args;
    String date1 = args.get(0).toSql();
    String date2 = args.get(1).toSql();
    // The slots are filled second, then first. A first date three days before the second gives 3,
    // and the reverse gives -3.
    return String.format(FORMATTER, date2, date1);
  }

  

}
