package com.qualara.ae.sql.function.postgresql.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Builds SQL that counts how many list items equal the first argument. The result is NULL when
 * that argument is NULL.
 */
public class PostgresqlSqlCountEqual extends SqlFunctionDef {

   private final String SQL_COUNTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
   private final String SQL_COUNTEQUAL_SUB_CASE = " CASE WHEN (%s)=(%s) THEN 1 ELSE 0 END ";
   private final String SQL_COUNTEQUAL_PLUS = " + ";
   private final String SQL_COUNTEQUAL_END = " END ";
   private final String SQL_COUNTEQUAL_NULL = "CAST(%s AS INTEGER)";

   public PostgresqlSqlCountEqual() {
      /* nothing to do */
   }

   @Override
   public String getName() {
      return "countEqual";
   }

   @Override
   public String toSql() {
      /* countEqual has to have 2 arguments:
       * the first part is a value to be compared and the second part is a list which other values should
       * be compared */
      if ( args != null && args.size() == 2 ) {
         // A Nothing argument makes the whole result a NULL integer, so no CASE is built.
         if ( args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
            return( String.format( SQL_COUNTEQUAL_NULL, args.get(0).toSql() ) );
         } else if ( args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
            return( String.format( SQL_COUNTEQUAL_NULL, args.get(1).toSql() ) );
         } else {
            /* construct sql condition */
            StringBuffer sb = new StringBuffer();

            /* the first part value */
            String firstArg = args.get(0).toSql();

            /* the second part - list. This part comes in a format as '(val1,val2,val3)',
             * thus have to be cleaned from '(' and ')' and separated by commas */
            sb.append( String.format( SQL_COUNTEQUAL_MAIN_CASE, firstArg ) );
            String list = args.get(1).toSql();

            // Strips the first and last characters of "(a,b,c)" and splits on commas outside
            // brackets and quotes.
            String[] array = splitList(list.substring(1, list.length() - 1));
            for ( int i = 0; i < array.length; i++ ) {
               // One 0/1 term per item. For "(1,2,1)" with x this gives three CASE terms summed,
               // which yields 2 when x=1.
               sb.append( String.format( SQL_COUNTEQUAL_SUB_CASE, array[i], firstArg ) );
               if ( i < array.length - 1 ) {
                  /* no need to add + at the end of statement */
                  sb.append( SQL_COUNTEQUAL_PLUS );
               }
            }

            // Closes the outer CASE opened by the main-case template.
            sb.append( SQL_COUNTEQUAL_END );
            return( sb.toString() );
         }
      } else {
         throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
      }
   }

   @Override
   public SqlArgumentDef.SqlType getSqlType() {
      return( SqlArgumentDef.SqlType.Int );
   }

}
