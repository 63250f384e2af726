/*
 * Builds a SQL CASE that returns the zero-based position of the last list item equal to a value,
 * or -1 when none matches. It mirrors the first-index function but emits the WHEN branches from
 * the end of the list backwards.
 */
package com.qualara.ae.sql.function.postgresql.comparison;

import com.qualara.ae.sql.function.SqlArgumentDef;
import com.qualara.ae.sql.function.SqlFuncdefMessages;
import com.qualara.ae.sql.function.SqlFunctionDef;
import com.qualara.ae.sql.function.exception.SqlFunctionException;
import com.qualara.utilities.i18n.LocMsg;

public class PostgresqlSqlLastIndex extends SqlFunctionDef {
 
  private final String CASE = "CASE";
  private final String WHEN = " WHEN (%s) = (%s) THEN ";
  private final String ELSEEND = " ELSE -1 END";
  private final String SQL_NULL_LIST = "CAST(%s AS INTEGER)";

  public PostgresqlSqlLastIndex() {
    /* nothing to do */
  }

  @Override
  public String getName() {
    return "lastIndex";
  }

  @Override
  public String toSql() {
    if ( args != null && args.size() == 2 ) {
      // Only the list argument is checked for the Nothing type; the value is used as given.
      if ( args.get(1).getSqlType() == SqlArgumentDef.SqlType.Nothing ) {
        /* in case the list argument is NULL then result of
         * a function should be null as well */
        return( String.format( SQL_NULL_LIST, args.get(1).toSql() ) );
      }
      
      StringBuilder sb = new StringBuilder();
      String value = args.get(0).toSql();
      String listSet = args.get(1).toSql();

      sb.append(CASE);
      Object[] values = splitList( listSet.substring( 1, listSet.length() - 1 ) );
      // Walking i from length down to 1 puts the highest index first, so CASE's first-match rule
      // picks the last occurrence. For v equal to a in "(a,b,a)", the branches come in the order
      // THEN 2, THEN 1, THEN 0, so the result is 2.
      for ( int i = values.length; i > 0; i-- ) {
        // i - 1 converts the countdown to a zero-based array index and keeps the emitted position
        // zero-based.
        sb.append( String.format( WHEN, value, values[i - 1] ) ).append( i - 1 ).append( " " );
      }
      
      sb.append( ELSEEND );
      return( sb.toString() );
    } else {
      throw new SqlFunctionException(new LocMsg(SqlFuncdefMessages.INVALID_ARG_NUMBER));
    }
  }

  @Override
  public SqlArgumentDef.SqlType getSqlType() {
    return( SqlArgumentDef.SqlType.Int );
  }

}
