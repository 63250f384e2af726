/*
 * Emits Netezza SQL for the fractional part of one argument, x minus its truncation, choosing the
 * template by the argument's SQL type.
 */
package com.qualara.ae.sql.function.netezza.math;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.ae.sql.function.math.SqlFrac;
import com.qualara.utilities.i18n.LocMsg;

public class NetezzaSqlFrac extends SqlFrac {

    //(X - TRUNC(X))
    private static String SQL_FRAC_REAL = "(%s - TRUNC(%s))";
    private static String SQL_FRAC_INT = "(%s - TRUNC(%s,0))";
   
    @Override
    public String toSql() {
      String  arg = args.get(0).toSql();
      SqlType sqlType = args.get(0).getSqlType();
      // Real uses one-argument TRUNC, and Int uses TRUNC with zero places. For example, -2.75
      // gives -2.75 - (-2) = -0.75. Any other type throws.
      if (sqlType == SqlType.Real){
          return String.format(SQL_FRAC_REAL, arg,arg);
      } else if (sqlType == SqlType.Int) {
          return String.format(SQL_FRAC_INT, arg,arg);
      } else {
          throw new SqlFunctionException((new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE)));
      }
    }
}
