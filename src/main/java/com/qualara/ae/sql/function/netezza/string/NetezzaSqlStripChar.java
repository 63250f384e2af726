/*
 * Renders stripChar, which removes a single character from a string, as a Netezza CASE expression
 * around translate. toSql first requires exactly two arguments, a Chr then a Str. A failed check
 * throws SqlFunctionException with a localized message giving the expected type, the actual type
 * and the argument position. Only after both checks pass are the argument SQL texts built and
 * spliced into the template.
 */
package com.qualara.ae.sql.function.netezza.string;

import com.qualara.ae.sql.function.SqlArgumentDef.SqlType;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Netezza SQL function StripChar
 */
public class NetezzaSqlStripChar extends SqlFunctionDef {
   /**
    * The character's SQL fills two of the three slots: the LENGTH test and translate's from-list.
    * The empty to-list makes translate drop matching characters instead of mapping them.
    */
   private static final String SQL_REPLICATE = "CASE WHEN LENGTH(%s) <> 1 THEN NULL ELSE translate(%s, %s, '') END";

   @Override
   public String toSql() {
      // The null test comes first so size() is never called on a null list.
      if (args == null || args.size() != 2) {
         throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
      }
      SqlType argOneType = args.get(0).getSqlType();
      if (argOneType != SqlType.Chr) {
         throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Chr, argOneType, "1"));
      }
      SqlType argTwoType = args.get(1).getSqlType();
      if (argTwoType != SqlType.Str) {
         throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_TYPE, SqlType.Str, argTwoType, "2"));
      }
      String argTwoString = args.get(1).toSql();
      String argOneString = args.get(0).toSql();
      // A character argument that is not exactly one character long yields NULL;
      // otherwise every occurrence of that character is removed from the string.
      return String.format(SQL_REPLICATE, argOneString, argTwoString, argOneString);
   }

   @Override
   public SqlType getSqlType() {
      return SqlType.Str;
   }

   @Override
   public String getName() {
      return "stripChar";
   }
}
