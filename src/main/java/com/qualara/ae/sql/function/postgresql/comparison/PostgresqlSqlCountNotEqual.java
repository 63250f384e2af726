package com.qualara.ae.sql.function.postgresql.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

/**
 * Builds SQL that counts list items not equal to the first argument. It yields NULL when that
 * argument is NULL.
 */
public class PostgresqlSqlCountNotEqual extends SqlFunctionDef {

   private final String SQL_COUNTNOTEQUAL_MAIN_CASE = " CASE WHEN (%s) IS NULL THEN NULL ELSE ";
   /**
    * A NULL item counts as not equal, because a plain <> against NULL would give unknown and fall
    * to 0.
    */
   private final String SQL_COUNTNOTEQUAL_SUB_CASE = " CASE WHEN (%s) IS NULL OR (%s)<>(%s) THEN 1 ELSE 0 END ";
   private final String SQL_COUNTNOTEQUAL_PLUS = " + ";
   private final String SQL_COUNTNOTEQUAL_END = " END ";
   private final String SQL_COUNTNOTEQUAL_NULL = "CAST(%s AS INTEGER)";

   public PostgresqlSqlCountNotEqual() {
      /* nothing to do */
   }

   @Override
   public String getName() {
      return "countNotEqual";
   }

   @Override
   public String toSql() {
      /* countNotEqual has to have 2 arguments:
       * the first part is a value to be compared and the second part is a list which other values should
       * be compared */
      if ( args != null && args.size() == 2 ) {
         // Either argument being Nothing yields a NULL cast to INTEGER instead of a CASE sum.
         if ( args.get(0).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
            return( String.format( SQL_COUNTNOTEQUAL_NULL, args.get(0).toSql() ) );
         } else if ( args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
            return( String.format( SQL_COUNTNOTEQUAL_NULL, args.get(1).toSql() ) );
         } else {
            /* construct sql condition */
            StringBuffer sb = new StringBuffer();
            /* the first part value */
            String firstArg = args.get(0).toSql();
            /* the second part - list. This part comes in a format as '(val1,val2,val3)',
             * thus have to be cleaned from '(' and ')' and separated by commas */
            sb.append( String.format( SQL_COUNTNOTEQUAL_MAIN_CASE, firstArg ) );
            String list = args.get(1).toSql();

            String[] array = splitList( list.substring( 1, list.length() - 1 ) );
            for ( int i = 0; i < array.length; i++ ) {
               // The item fills both the IS NULL test and the left side of <>, so it is passed
               // twice.
               sb.append( String.format( SQL_COUNTNOTEQUAL_SUB_CASE, array[i], array[i], firstArg ) );
               if ( i < array.length - 1 ) {
                  /* no need to add + at the end of statement */
                  sb.append( SQL_COUNTNOTEQUAL_PLUS );
               }
            }

            sb.append( SQL_COUNTNOTEQUAL_END );
            return( sb.toString() );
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
