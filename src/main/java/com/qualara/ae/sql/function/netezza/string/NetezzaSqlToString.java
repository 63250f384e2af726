/*
 * Renders toString for exactly one argument. Str and Chr arguments pass through unchanged, and Int
 * arguments are turned into text by concatenating an empty string. Any other argument type throws
 * INVALID_ARG_TYPES, and a null list or a count other than one throws INVALID_ARG_NUMBER. The
 * result is always typed Str.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Netezza SQL function toString.
 */
public class NetezzaSqlToString extends SqlFunctionDef {
   /**
    * Concatenating with '' makes the database yield the integer as a string, e.g. ((42)||'').
    */
   private static final String TO_STRING_INT = "((%s)||'')";

   @Override
   public String toSql() {
      if (args == null) {
         throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
      }
      
      SqlType type = args.get(0).getSqlType();
      String arg1 = args.get(0).toSql();
      
      if (args.size() == 1) {
        // Text arguments need no conversion, so their SQL is returned as is.
        if (type == SqlType.Str || type == SqlType.Chr) {
          return arg1;
        }
        if (type == SqlType.Int) {
          return String.format(TO_STRING_INT, arg1);
        }
        throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPES));
      }  
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
   }

   @Override
   public SqlType getSqlType() {
      return SqlType.Str;
   }

   @Override
   public String getName() {
      return "toString";
   }
}
