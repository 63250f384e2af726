/*
 * Builds SQL that counts how many items of a parenthesised list are NULL. It turns the single list
 * argument into a sum of CASE expressions, one per item, and types the result as an integer.
 */
package com.qualara.ae.sql.function.postgresql.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlCountNulls extends SqlFunctionDef {

   private final String SQL_COUNTNULLS_CASE = "CASE WHEN (%s) IS NULL THEN 1 ELSE 0 END";
   private final String SQL_COUNTNULLS_PLUS = " + ";
   private final String SQL_COUNTNULLS_NULL = "CAST(%s AS INTEGER)";

   public PostgresqlSqlCountNulls() {
   /* nothing to do */
   }

   @Override
   public String getName() {
      return "countNulls";
   }

   @Override
   public String toSql() {
      // Exactly one argument, the list, is accepted. A null or differently sized argument list
      // throws INVALID_ARG_NUMBER.
      if ( args != null && args.size() == 1 ) {
         // For a Nothing-typed argument, its SQL is cast to INTEGER as it is, with no splitting,
         // so the result stays integer-typed.
         if ( args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
            return( String.format( SQL_COUNTNULLS_NULL, args.get(0).toSql() ) );
         } else {
            StringBuffer sb = new StringBuffer();

            String listSet = args.get(0).toSql();
            // The list SQL is expected as "(x,y)": substring drops the first and last characters,
            // so it needs at least two characters or it throws.
            String[] array = splitList( listSet.substring( 1, listSet.length() - 1 ) );

            for ( int index = 0; index < array.length; index++ ) {
               // For items x and y this gives "(CASE WHEN (x) IS NULL THEN 1 ELSE 0 END + CASE
               // WHEN (y) IS NULL THEN 1 ELSE 0 END)".
               sb.append( String.format( SQL_COUNTNULLS_CASE, array[index] ) );
               if ( index < array.length - 1 ) {
                  /* no need to add + at the end of statement */
                  sb.append( SQL_COUNTNULLS_PLUS );
               }
            }

            // The outer parentheses keep the sum grouped when it is embedded in a larger
            // expression.
            return( "(" + sb.toString() + ")" );
         }
      } else {
         throw new SqlFunctionException( new LocMsg( SqlFuncdefMessages.INVALID_ARG_NUMBER ) );
      }
   }

   @Override
   public SqlArgumentDef.SqlType getSqlType() {
      return( SqlArgumentDef.SqlType.Int );
   }
}
